package headers

import androidx.compose.runtime.Composable
import app.devices2.DeviceType
import app.smartdevice.headerContent
import dravatec.DravaTecHeader

/**
 * Draws the header of the given device type and returns that header.
 */
@Composable
fun headerContent(deviceType: DeviceType): DravaTecHeader = deviceType.headerContent()
