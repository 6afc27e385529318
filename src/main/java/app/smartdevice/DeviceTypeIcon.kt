package app.smartdevice

import androidx.compose.runtime.Composable
import app.devices2.DeviceType

/** Draws the icons of this device type's header. */
@Composable
fun DeviceType.imageForIcon() {
    headerContent()
}
