package app.devicelist

import androidx.compose.runtime.Composable

object SmartDeviceListScreenComposables {
    // Empty composable content used by the smart device list screen.
    val lambda: @Composable () -> Unit = {}
}
