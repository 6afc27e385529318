package navigation

import androidx.compose.runtime.Composable
import beldelia.ui.PromoAction
import beldelia.ui.SylaRaCardModel
import viewmodel.FlexDeviceControlsViewModel

/** Draws the device slots of the device controls screen. */
interface DevicesSlotUi {
    /** The tariff switch card [notice] with its pending action [wifiNetwork]. */
    @Composable
    fun Notice(
        notice: SylaRaCardModel,
        wifiNetwork: PromoAction?,
        onAction: (FlexDeviceControlsViewModel.Action) -> Unit,
    )
}
