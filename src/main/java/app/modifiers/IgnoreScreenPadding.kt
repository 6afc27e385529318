package app.modifiers

import androidx.compose.ui.Modifier

/**
 * Lets the content reach the screen edges, through the screen padding; ignoreScreenPaddingIf
 * with a condition that always holds.
 */
fun Modifier.ignoreScreenPadding(): Modifier = ignoreScreenPaddingIf(true)
