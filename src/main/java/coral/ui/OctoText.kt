/*
 * Wraps a single-line OutlinedTextField and turns presses on it into click callbacks. The field's
 * own interaction source is observed for pressed state, which lets a read-only field act as a
 * button, for example to open a picker.
 */
package coral.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A single-line text field showing [text]. With [readOnly] it cannot be edited; a press on it
 * calls [onClick].
 */
@Composable
fun OctoText(
    text: String,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    onClick: () -> Unit = {},
    onValueChange: (String) -> Unit = {},
    color: Color = Color.Unspecified,
    trailingIcon: (@Composable () -> Unit)? = null,
) {
    // remember keeps the same source across recompositions, so press tracking is not lost when the
    // field recomposes.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // Keyed on pressed, onClick fires when a press goes down; the transition back to false does
    // nothing, so one press gives one call.
    LaunchedEffect(pressed) {
        if (pressed) onClick()
    }
    // With Color.Unspecified the copied style carries no colour, so the text field's own text
    // colour is used.
    OutlinedTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = readOnly,
        singleLine = true,
        textStyle = LocalTextStyle.current.copy(color = color),
        trailingIcon = trailingIcon,
        interactionSource = interactionSource,
    )
}
