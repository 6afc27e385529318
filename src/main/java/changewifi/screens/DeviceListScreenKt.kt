/*
 * Shows the device list for the OHM device type under the OHMChangeWifiDeviceList analytics
 * screen. Back and email go through the account navigator, and continuing goes to Wi-Fi details
 * through the change-Wi-Fi navigator.
 */
package changewifi.screens

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsScreen as Screen
import app.devicelist.SmartDeviceListScreen
import app.devices2.DeviceType
import app.navigation13.AccountNavigator
import app.navigation18.SoldeLiaNavigator

@Composable
fun DeviceListScreen(
    changeWifiNavigator: SoldeLiaNavigator,
    navigator: AccountNavigator,
) {
    SmartDeviceListScreen(
        deviceType = DeviceType.OHM,
        screen = Screen.OHMChangeWifiDeviceList,
        onGoBack = navigator::goBack,
        onContinue = changeWifiNavigator::goToWifiDetailsScreen,
        navigateToEmail = navigator::sendEmail,
    )
}
