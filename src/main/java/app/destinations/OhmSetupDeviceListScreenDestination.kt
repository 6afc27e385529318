/*
 * Registers the device list step of the setup flow as a destination with no arguments. Content()
 * takes two navigators from the host: ChangeWifiNavigator goes in as the onboarding navigator and
 * AccountNavigator as the other one. Both are passed to deviceListScreen by parameter name.
 */
package app.destinations

import androidx.compose.runtime.Composable
import app.navigation13.AccountNavigator
import app.navigation18.ChangeWifiNavigator
import app.onboarding.start.deviceListScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object OhmSetupDeviceListScreenDestination : BaseRoute(), DirectionDestinationSpec {

    override val baseRoute: String = "flapjack/o_h_m_setup_device_list_screen"

    override val route: String = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val composedIn = buildDependencies()

        // Both lookups run before the screen draws, so a navigator the host did not provide fails
        // here with an exception rather than inside the screen.
        deviceListScreen(
            onboardingNavigator = composedIn.require<ChangeWifiNavigator>(false),
            navigator = composedIn.require<AccountNavigator>(false),
        )
    }

    public operator fun invoke(): Direction = this

    override fun toString() = "OHMSetupDeviceListScreenDestination"

}
