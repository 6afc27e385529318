/*
 * Shows the Wi-Fi details form under the OEDeviceChangeWiFiDetails analytics screen. Finishing
 * opens the success screen, the settings action goes back, and back goes up.
 */
package changewifi.screens

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsScreen as Screen
import app.navigation18.SoldeLiaNavigator
import app.onboarding.start.WiFiDetailsFormScreen

@Composable
fun WifiDetailsScreen(navigator: SoldeLiaNavigator) {
    WiFiDetailsFormScreen(
        screen = Screen.OEDeviceChangeWiFiDetails,
        onGoToListScreen = {
            navigator.goToSuccessScreen()
        },
        onGoToSettings = {
            navigator.goBack()
        },
        onGoBack = navigator::goUp,
    )
}
