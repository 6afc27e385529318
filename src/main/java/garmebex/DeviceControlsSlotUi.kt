/*
 * Adapts the app's device renderers to the controls screen's slot interface by drawing the Notice
 * slot as an action sheet.
 */
package garmebex

import androidx.compose.runtime.Composable
import app.device.control.DeviceControlRenderers
import beldelia.ui.PromoAction
import beldelia.ui.SylaRaCardModel
import navigation.DevicesSlotUi
import viewmodel.FlexDeviceControlsViewModel

/** The device controls screen's slots, drawn by the app's device [renderers]. */
class DeviceControlsSlotUi(private val renderers: DeviceControlRenderers) : DevicesSlotUi {
    @Composable
    override fun Notice(
        notice: SylaRaCardModel,
        wifiNetwork: PromoAction?,
        onAction: (FlexDeviceControlsViewModel.Action) -> Unit,
    ) {
        // Each action the sheet reports is wrapped as SlotActionClicked, so the view model
        // receives it as a slot action.
        renderers.renderActionSheet(notice, wifiNetwork) { onAction(FlexDeviceControlsViewModel.Action.SlotActionClicked(it)) }
    }
}
