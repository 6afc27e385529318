/*
 * Registers the security settings screen as a navigation destination that takes no arguments, so
 * its route is just the fixed base route. When shown, it builds the destination's dependencies and
 * passes the required AccountNavigator to SecuritySettingsScreen. toString returns a fixed name.
 */
package security.destinations

import androidx.compose.runtime.Composable
import app.navigation13.AccountNavigator
import com.ramcosta.composedestinations.navigation.require
import destinationcontent.DestinationContent
import destinations.DynamicDestination
import destinations.NoArgsDestination
import security.SecuritySettingsScreen

object SecuritySettingsScreenDestination : DynamicDestination(), NoArgsDestination {

    override val baseRoute: String = "security/security_settings_screen"
    override val route: String = baseRoute

    @Composable
    override fun DestinationContent<Unit>.Content() {
        SecuritySettingsScreen(
            navigator = buildDependencies().require<AccountNavigator>(false)
        )
    }

    override fun toString(): String = "SecuritySettingsScreenDestination"
}
