/*
 * Holds the instruction screen's header content, taken from the heatpump controller device type.
 */
package app.heatpump.onboarding

import androidx.compose.runtime.Composable
import app.devices2.DeviceType
import app.smartdevice.headerContent

internal object BluetoothInstructionsSingletons {
    val instructions: @Composable () -> Unit = {
        DeviceType.HeatpumpController.headerContent()
    }
}
