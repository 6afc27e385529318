package home.viewmodel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import home.viewmodel.HomeViewModel.Event

/**
 * A custom [FlowCollector] used to handle events related to the masquerade disclaimer dialog.
 * Updates the `showMasqueradeDisclaimerDialog` state based on incoming [Event] values.
 */
internal class MasqueradeDialogCollector(
    private val showMasqueradeDisclaimerDialog: MutableState<Boolean>,
) : FlowCollector<Event> {
    /**
     * Events only hide the dialog; it is shown solely by the initial check in
     * produceShowMasqueradeDialog.
     */
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.DismissMasqueradeDisclaimerDialog -> showMasqueradeDisclaimerDialog.value =
                    false
            else -> Unit
        }
    }
}
