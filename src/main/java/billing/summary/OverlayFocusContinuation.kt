/*
 * Suspend function object that requests focus only while the modal sheet reports itself visible;
 * when the sheet is hidden, invoking it does nothing.
 */
package billing.summary

import androidx.compose.ui.focus.FocusRequester
import coral.ui.ModalSheetState
import kotlinx.coroutines.CoroutineScope

private class OverlayFocusContinuation(
    private val modalSheetState: ModalSheetState,
    private val focusRequester: FocusRequester
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (modalSheetState.isVisible()) {
            focusRequester.requestFocus()
        }
    }
}
