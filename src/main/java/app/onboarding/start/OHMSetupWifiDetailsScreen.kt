/*
 * Shows the shared Wi-Fi details form, tagged as `OEDeviceOnboardingWiFiDetails`; success moves on
 * to provisioning, back goes back, and close returns home.
 */
package app.onboarding.start

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsScreen as Screen
import app.navigation18.ChangeWifiNavigator

@Composable
fun OHMSetupWifiDetailsScreen(navigator: ChangeWifiNavigator) {
  WiFiDetailsFormScreen(
    analyticsScreen = Screen.OEDeviceOnboardingWiFiDetails,
    onSuccess = remember(navigator) { navigator::navigateToProvision },
    onBack = remember(navigator) { { navigator.goBack() } },
    onClose = remember(navigator) { { navigator.goHome() } }
  )
}
