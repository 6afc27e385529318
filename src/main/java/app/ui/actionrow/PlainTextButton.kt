/*
 * Renders a Material TextButton, not a Material 3 one, whose only content is the text; the click
 * and modifier are passed straight through.
 */
package app.ui.actionrow

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A borderless button that shows only its text.
 */
@Composable
fun PlainTextButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    TextButton(onClick = onClick, modifier = modifier) {
        Text(text = text)
    }
}
