/*
 * Shows the charge history promotion card for an active Audio view state and hands its events and
 * link taps to the caller.
 */
package alerts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chargehistory.compose.FlexDeviceChargeHistoryPromo
import app.energy3.InternalLink
import app.flex.device.FlexDeviceChargeHistoryPromoViewModel.ChargeHistoryPromoEvent
import viewmodel.Audio

/** The charge history promotion card of [state]; see [FlexDeviceChargeHistoryPromo]. */
@Composable
fun AudioCard(
    modifier: Modifier = Modifier,
    state: Audio.ViewState.Active,
    onAction: (ChargeHistoryPromoEvent) -> Unit,
    onOpenLink: (InternalLink) -> Unit,
) {
    // Only the promo part of the state reaches the card.
    FlexDeviceChargeHistoryPromo(modifier, state.promo, onAction, onOpenLink)
}
