package app.talrevex

import androidx.compose.runtime.Composable

/**
 * Shows this prompt as a card; onAction gets the button the user taps.
 */
@Composable
fun Prompt.promptCard(onAction: (Prompt.Button) -> Unit) {
    PromptCard(prompt = this, onAction = onAction)
}
