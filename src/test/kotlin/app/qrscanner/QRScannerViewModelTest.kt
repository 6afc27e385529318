/*
 * Checks how QRScannerViewModel judges a scanned string against the inOuts map of its
 * configuration, and that torch availability follows the device's camera-flash feature. The view
 * model comes from FactoryImpl, given an analytics provider over an empty list and a
 * CameraTorchController on the Robolectric context, and ScreenViewModelRunner drives it. Each test
 * sets the flash feature before screen() builds the view model, dispatches events, waits for the
 * state they lead to and closes the runner.
 */
package app.qrscanner

import android.content.Context
import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import app.analytics4.AnalyticsScreen
import app.analytics4.CompositeAnalyticsProvider
import app.devices2.DeviceType
import app.qrscanner.QRScannerViewState.ViewStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import torch.CameraTorchController

/** J104: scanning a device's QR code picks the device type whose setup starts; other codes are refused. */
@RunWith(RobolectricTestRunner::class)
class QRScannerViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    // The codes of app.smartdevice2.SmartDeviceQRScannerScreen's configuration.
    private val configuration = QRScannerConfiguration(
        title = "Scan",
        subtitle = "Point the camera at the code",
        errorTitle = "Unknown code",
        errorBody = "Try again",
        inOuts = mapOf(
            "https://octopus.energy/app/devices/setup-home-mini" to DeviceType.OHM,
            "https://octopus.energy/app/devices/setup-heatpump" to DeviceType.HeatpumpController,
            "https://octo.ps/controls" to DeviceType.HeatpumpController,
        ),
        analyticsScreen = AnalyticsScreen.AddSmartDeviceQrScanner,
    )

    /**
     * Builds a new view model on each call, so a test's flash setting has to come first: the very
     * first state already carries isTorchAvailable.
     */
    private fun screen() = ScreenViewModelRunner(
        QRScannerViewModel.FactoryImpl(CompositeAnalyticsProvider(emptyList()), CameraTorchController(context, FailOnErrorLogger))
            .createViewModel(configuration),
    )

    @Test
    fun scanningTheHomeDeviceCodeChoosesItsSetup() {
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val screen = screen()
        // The first state is Scanning, with the torch available because the flash feature was set
        // to true.
        assertEquals(QRScannerViewState(isTorchAvailable = true, status = ViewStatus.Scanning), screen.state)

        screen.dispatch(QRScannerEvent.ValueScanned("https://octopus.energy/app/devices/setup-home-mini"))
        // The status changes only after the dispatch is handled, so the test waits for it rather
        // than reading the state at once.
        screen.awaitState { it.status is ViewStatus.ValidValue<*> }
        // A scanned string equal to an inOuts key gives ValidValue, carrying that string and its
        // device type, here OHM.
        assertEquals(ViewStatus.ValidValue("https://octopus.energy/app/devices/setup-home-mini", DeviceType.OHM), screen.state.status)
        screen.close()
    }

    @Test
    fun anUnknownCodeIsRefusedUntilTheErrorIsDismissed() {
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, false)
        val screen = screen()
        assertTrue(!screen.state.isTorchAvailable)

        // This code has the same last path segment as a known code but a different host, and it is
        // refused.
        screen.dispatch(QRScannerEvent.ValueScanned("https://example.com/setup-home-mini"))
        screen.awaitState { it.status == ViewStatus.InvalidValue("https://example.com/setup-home-mini") }
        // ValueCleared dismisses the error and returns the status to Scanning.
        screen.dispatch(QRScannerEvent.ValueCleared)
        screen.awaitState { it.status == ViewStatus.Scanning }
        screen.close()
    }
}
