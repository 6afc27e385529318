package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A labelled single-line text field of the design system, drawn by [TextInput].
 */
@Composable
fun CoralTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    enabled: Boolean = true,
) {
    TextInput(
        text = value,
        modifier = modifier,
        label = label,
        onValueChange = onValueChange,
        enabled = enabled,
    )
}
