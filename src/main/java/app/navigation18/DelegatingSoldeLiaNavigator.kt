package app.navigation18

import app.destinations.OHMChangeWifiBluetoothPermissionScreenDestination
import app.destinations.OHMChangeWifiDetailsScreenDestination
import app.destinations.OHMChangeWifiDeviceListScreenDestination
import app.destinations.OhmChangeWifiLocationPermissionScreenDestination
import app.destinations.OhmChangeWifiSuccessScreenDestination
import energy.octopus.prirelin.android.navgraphs.OctopusSoldeLiaChangeWifiNavGraph
import app.navigation13.AccountNavigator
import com.ramcosta.composedestinations.navigation.DestinationsNavOptionsBuilder

/**
 * Account navigation is forwarded to appNavigator; only the change-wifi actions are implemented
 * here.
 */
class DelegatingSoldeLiaNavigator(
    private val appNavigator: AccountNavigator
) : SoldeLiaNavigator,
    AccountNavigator by appNavigator {

    override fun openChangeWifiStart() {
        currentState.navigate(OHMChangeWifiBluetoothPermissionScreenDestination()) {
            popUpToWifiStartOnStart(this)
        }
    }

    override fun popBackStackToSoldeLia() {
        // Goes back one step on the current back stack.
        currentState.b()
    }

    override fun openChangeWifi() {
        currentState.navigate(OhmChangeWifiSuccessScreenDestination()) {
            navigateToWifiPopUpGraph(this)
        }
    }

    override fun openChangeWifiFromSettings() {
        currentState.navigate(OhmChangeWifiLocationPermissionScreenDestination()) {
            popUpToWifiStartOnSettings(this)
        }
    }

    /**
     * The pop target is the device list screen, not the details screen being opened.
     */
    override fun openChangeWifiConfirm() {
        currentState.navigate(OHMChangeWifiDetailsScreenDestination()) {
            navigateToWifiRoute(this)
        }
    }

    /**
     * Retry opens the device list but pops to the graph's start route, as Start and Settings do.
     */
    override fun openChangeWifiRetry() {
        currentState.navigate(OHMChangeWifiDeviceListScreenDestination()) {
            popUpToWifiStartOnRetry(this)
        }
    }
}

// Pops the back stack up to the change-wifi graph.
private fun navigateToWifiPopUpGraph(builder: DestinationsNavOptionsBuilder) {
    // Only this helper passes an options lambda to b; the route-based helpers call it bare.
    builder.popUpTo(OctopusSoldeLiaChangeWifiNavGraph) { inclusive = true }
}

// Pops the back stack up to the device list screen.
private fun navigateToWifiRoute(builder: DestinationsNavOptionsBuilder) {
    builder.popUpTo(OHMChangeWifiDeviceListScreenDestination)
}

// Each of the following pops the back stack up to the change-wifi start route.
private fun popUpToWifiStartOnStart(builder: DestinationsNavOptionsBuilder) {
    builder.popUpTo(OctopusSoldeLiaChangeWifiNavGraph.startRoute)
}

/**
 * These three share one body; keep them in step when changing the start-route target.
 */
private fun popUpToWifiStartOnRetry(builder: DestinationsNavOptionsBuilder) {
    builder.popUpTo(OctopusSoldeLiaChangeWifiNavGraph.startRoute)
}

private fun popUpToWifiStartOnSettings(builder: DestinationsNavOptionsBuilder) {
    builder.popUpTo(OctopusSoldeLiaChangeWifiNavGraph.startRoute)
}
