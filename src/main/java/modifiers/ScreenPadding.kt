package modifiers

import androidx.compose.ui.Modifier
import app.modifiers.applyScreenPadding as screenPadding

/**
 * Keeps the content the screen padding away from the screen's left and right edges.
 */
fun Modifier.applyScreenPadding(): Modifier = screenPadding()
