/*
 * Draws a titled toolbar with one navigation button. It shows a back button calling onBack when
 * allowBack is true, and otherwise a close button calling onClose.
 */
package app.garrevia

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import components.backButton
import components.closeButton
import components.toolbarWithTitle

@Composable
internal fun RegularToolbar(allowBack: Boolean, onBack: () -> Unit, onClose: () -> Unit, title: String = "") {
    toolbarWithTitle(
        title = title,
        toolbarContent = {
            if (allowBack) {
                backButton(
                    modifier = Modifier.semantics {
                        // A traversal index of 1 places the button after sibling elements left at
                        // the default of 0 when a screen reader traverses the toolbar.
                        traversalIndex = 1f
                    },
                    onClick = onBack,
                )
            } else {
                closeButton(
                    modifier = Modifier.semantics {
                        traversalIndex = 1f
                    },
                    onClick = onClose
                )
            }
        },
    )
}
