/*
 * Shows the legacy location permission screen and registers an analytics view model for it. The
 * navigator's go up, close, restart and open change-Wi-Fi start actions are passed in as
 * callbacks.
 */
package changewifi.screens

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsScreenViewModel
import app.navigation18.SoldeLiaNavigator
import app.permission3.LegacyOHMLocationPermissionScreen
import app.analytics4.AnalyticsScreen as Screen
import app.mvi.composeViewModel

@Composable
fun LocationPermissionScreen(navigator: SoldeLiaNavigator) {
    // Only created for screen analytics; its state and actions are not used.
    composeViewModel { factory: AnalyticsScreenViewModel.Factory ->
        factory.create(Screen.OHMChangeWifiLocationPermission)
    }

    // The four lambdas are passed by position, so their order must match the parameter order of
    // LegacyOHMLocationPermissionScreen, or a button will trigger the wrong navigation.
    LegacyOHMLocationPermissionScreen(
        { navigator.goUp() },
        { navigator.closeScreen() },
        { navigator.restart() },
        { navigator.openChangeWifiStart() },
    )
}
