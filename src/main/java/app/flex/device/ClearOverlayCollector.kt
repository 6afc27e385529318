/*
 * Closes the charge dialog overlay by setting the shared overlay state to null on every
 * OnOverlayHandled event. The event's contents are not read.
 */
package app.flex.device

import app.charging.ui.ChargeDialogContract
import app.flex.device.FlexDevicePreferencesViewModel.Event
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class ClearOverlayCollector(
    private val overlay: MutableState<ChargeDialogContract?>,
) : FlowCollector<Event.OnOverlayHandled> {
    override suspend fun emit(value: Event.OnOverlayHandled) {
        overlay.value = null
    }
}
