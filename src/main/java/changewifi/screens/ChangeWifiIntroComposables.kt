/*
 * Supplies a composable lambda that draws only the shared header, set to the OHM device type.
 */
package changewifi.screens

import androidx.compose.runtime.Composable
import app.devices2.DeviceType
import headers.headerContent

object ChangeWifiIntroComposables {

    val introScreenContent: @Composable () -> Unit = {
        headerContent(
            deviceType = DeviceType.OHM
        )
    }
}
