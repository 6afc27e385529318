package garmebex

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.flex.device.FlexDeviceControlsHeaderImageViewModel.HeaderImageState

/** The device's header image of [state]; see [showStatusHeader]. */
@Composable
internal fun DeviceSummary(state: HeaderImageState, modifier: Modifier = Modifier) {
    showStatusHeader(state, modifier)
}
