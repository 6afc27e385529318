/*
 * Registers the MyAccountScreen destination. It can be reached by its route, which equals the base
 * route because the screen takes no arguments, and by a web deep link.
 */
package app.details.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import app.comms.preferences.MyAccountScreen
import app.navigation4.ExtendedAppNavigator
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object MyAccountScreenDestination : BaseRoute(), DirectionDestinationSpec {
    override val baseRoute = "details/my_account_screen"
    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() = MyAccountScreen(
        navigator = buildDependencies().require<ExtendedAppNavigator>(false) as ExtendedAppNavigator,
    )

    /**
     * A new list is built on each read; a URI matching the pattern opens this destination with no
     * arguments to fill.
     */
    override val deepLinks: List<NavDeepLink>
        get() = listOf(navDeepLink {
            uriPattern = "https://app.example/dashboard/new/accounts/personal-details"
        })

    override fun toString(): String = "MyAccountScreenDestination"
}
