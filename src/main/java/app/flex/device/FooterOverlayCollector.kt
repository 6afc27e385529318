/*
 * Opens the confirmation overlay that belongs to the tapped footer button by writing it into the
 * shared overlay state.
 */
package app.flex.device

import app.charge.BumpChargeFooter
import app.charging.ui.ChargeDialogContract
import app.flex.device.FlexDevicePreferencesViewModel.Event
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class FooterOverlayCollector(
    private val overlay: MutableState<ChargeDialogContract?>,
) : FlowCollector<Event.OnTapFooterButton> {
    override suspend fun emit(value: Event.OnTapFooterButton) {
        // This when is an expression with a single branch and no else. It compiles only while
        // BumpChargeFooter covers every possible model, so a new footer type needs its own branch
        // here.
        overlay.value = when (val button = value.model) {
            is BumpChargeFooter -> button.confirmationOverlay
        }
    }
}
