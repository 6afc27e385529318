package garmebex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.device.control.DeviceControlCallbacks
import app.device.control.DeviceControlRenderers
import app.tormevik.model.FentaNiaDeviceId

/**
 * The device controls destination's content: the controls screen of the device, navigating
 * through [callbacks] and drawing the device slots with [renderers].
 */
@Composable
fun FlexDeviceControlsRoute(deviceId: FentaNiaDeviceId, callbacks: DeviceControlCallbacks, renderers: DeviceControlRenderers) {
    val navigator = remember(callbacks) { DeviceControlsNavigator(callbacks) }
    val devicesSlotUi = remember(renderers) { DeviceControlsSlotUi(renderers) }
    FlexDeviceControlsScreen(deviceId = deviceId, navigator = navigator, devicesSlotUi = devicesSlotUi)
}
