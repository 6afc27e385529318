package app.devicelist

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object ListOfSmartDevicesComposables {
    // Content shown inside the animated visibility block of the device list.
    val lambda: @Composable AnimatedVisibilityScope.() -> Unit = { ErrorText() }
}
