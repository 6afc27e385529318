package app.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput

/**
 * While [disabled], touches on this element and its children are consumed before the children see
 * them, so nothing inside can be pressed, dragged or scrolled.
 */
fun Modifier.disableInteraction(disabled: Boolean): Modifier = appendIf(disabled) {
    pointerInput(Unit) {
        awaitPointerEventScope {
            while (true) {
                awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() }
            }
        }
    }
}
