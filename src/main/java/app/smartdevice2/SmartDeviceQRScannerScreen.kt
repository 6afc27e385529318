/*
 * Shows the shared QR scanner set up for adding a smart device, then routes the device type it
 * resolves from a scanned link to the setup navigator.
 */
package app.smartdevice2

import app.analytics4.AnalyticsScreen
import app.devices2.DeviceType
import app.qrscanner.QRScannerConfiguration
import app.qrscanner2.QRScannerScreen
import devicemanagement.homeminisetup.SoldeLiaSetupNavigator
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.navigation16.StringRes

@Composable
fun SmartDeviceQRScannerScreen(navigator: SoldeLiaSetupNavigator) {
    // inOuts maps each accepted link to a device type, and two different links both resolve to
    // HeatpumpController.
    val configuration = QRScannerConfiguration(
        title = stringResource(StringRes.qrScannerTitle),
        subtitle = stringResource(StringRes.qrScannerSubtitle),
        errorTitle = stringResource(StringRes.qrScannerErrorTitle),
        errorBody = stringResource(StringRes.qrScannerErrorBody),
        inOuts = mapOf(
            "https://octopus.energy/app/devices/setup-home-mini" to DeviceType.OHM,
            "https://octopus.energy/app/devices/setup-heatpump" to DeviceType.HeatpumpController,
            "https://octo.ps/controls" to DeviceType.HeatpumpController
        ),
        analyticsScreen = AnalyticsScreen.AddSmartDeviceQrScanner
    )

    QRScannerScreen(
        configuration = configuration,
        onSuccess = navigator::onDeviceTypeSelected,
        onClose = navigator::onClose
    )
}

/**
 * Written as an expression with no else branch, so the compiler needs a case for every DeviceType,
 * and adding a type will not build until it is routed here. OHM continues into setup, while a heat
 * pump controller only navigates back.
 */
private fun SoldeLiaSetupNavigator.onDeviceTypeSelected(smartDeviceType: DeviceType): Unit =
    when (smartDeviceType) {
        DeviceType.OHM -> goToSoldeLiaSetup()
        DeviceType.HeatpumpController -> onBack()
    }

private fun SoldeLiaSetupNavigator.onClose() = closeScreen()
