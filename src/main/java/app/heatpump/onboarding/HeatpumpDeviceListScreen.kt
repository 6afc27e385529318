/*
 * Reuses the shared SmartDeviceListScreen for DeviceType.HeatpumpController and reports under the
 * heatpump setup analytics screen. Closing returns home, and a connected device advances
 * onboarding to the Wi-Fi details screen. Email requests are passed to the account navigator.
 */
package app.heatpump.onboarding

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsScreen as Screen
import app.devicelist.SmartDeviceListScreen
import app.devices2.DeviceType
import app.navigation13.AccountNavigator
import app.navigation18.AppNavigationActions

@Composable
fun HeatpumpSetupDeviceListScreen(
    onboardingNavigator: AppNavigationActions,
    navigator: AccountNavigator,
) {
    SmartDeviceListScreen(
        deviceType = DeviceType.HeatpumpController,
        analyticsScreen = Screen.HeatpumpSetupDeviceList,
        onCloseClicked = { navigator.goToHome() },
        onDeviceConnected = { onboardingNavigator.goToWifiDetailsScreen() },
        emailHandler = { email -> navigator.sendEmail(email) },
    )
}
