/*
 * Shows the shared smart-device list filtered to OHM devices, splitting navigation between the
 * account navigator (home, email) and the onboarding navigator (Wi-Fi details).
 */
package app.onboarding.start

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsScreen as Screen
import app.devicelist.SmartDeviceListScreen
import app.devices2.DeviceType
import app.navigation13.AccountNavigator
import app.navigation18.ChangeWifiNavigator

@Composable
fun deviceListScreen(onboardingNavigator: ChangeWifiNavigator, navigator: AccountNavigator) {
    // A connected device moves onboarding on to the Wi-Fi details step.
    SmartDeviceListScreen(
        DeviceType.OHM,
        Screen.OHMSetupDeviceList,
        { navigator.goToHome() },
        onDeviceConnected = { onboardingNavigator.navigateToWifiDetails() },
        emailHandler = { navigator.sendEmail(it) }
    )
}
