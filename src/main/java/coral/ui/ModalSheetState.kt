package coral.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * [ModalSheetState] keeps track of a modal sheet's visibility state as well as whether it can be
 * dismissed. It is the API to show, hide and observe the sheet.
 *
 * @param initialVisible Initial visibility state.
 * @param initialDismissable Initial dismissable state.
 */
class ModalSheetState(
    initialVisible: Boolean = false,
    initialDismissable: Boolean = true,
) {
    /**
     * Held in Compose state, so composables and snapshotFlow readers see every change.
     */
    private val visibleState = mutableStateOf(initialVisible)

    private val dismissableState = mutableStateOf(initialDismissable)

    fun isVisible(): Boolean = visibleState.value

    fun setVisible(status: Boolean) {
        visibleState.value = status
    }

    fun isDismissable(): Boolean = dismissableState.value

    /** The visibility as a property; setting it shows or hides the sheet. */
    var visible: Boolean
        get() = isVisible()
        @JvmName("updateVisible")
        set(value) = setVisible(value)

    /** Whether the user can dismiss the sheet, as a property. */
    val dismissable: Boolean get() = isDismissable()

    fun show() {
        setVisible(true)
    }

    fun hide() {
        setVisible(false)
    }

    fun toggle() {
        setVisible(!isVisible())
    }

    /** Calls [block] with the current visibility and again whenever it changes. */
    @Composable
    fun onVisibilityChange(block: (Boolean) -> Unit) {
        // Keyed on this state, so it restarts only for a different instance. The block captured
        // when it starts stays in use even if a new lambda is passed later.
        LaunchedEffect(this) {
            // Emits the current value first, then one value for each change.
            snapshotFlow { isVisible() }.distinctUntilChanged().collect { block(it) }
        }
    }
}
