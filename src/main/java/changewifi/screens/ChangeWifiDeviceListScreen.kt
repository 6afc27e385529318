package changewifi.screens

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsScreen
import app.devicelist.SmartDeviceListScreen
import app.devices2.DeviceType
import faq.Email

/**
 * The smart device list under the callback names the change-Wi-Fi flow uses: back closes the list, continue
 * follows a connected device, and email hands a support email on.
 */
@Composable
internal fun SmartDeviceListScreen(
    deviceType: DeviceType,
    screen: AnalyticsScreen,
    onGoBack: () -> Unit,
    onContinue: () -> Unit,
    navigateToEmail: (Email) -> Unit,
) = SmartDeviceListScreen(
    deviceType = deviceType,
    analyticsScreen = screen,
    onCloseClicked = onGoBack,
    onDeviceConnected = onContinue,
    emailHandler = navigateToEmail,
)
