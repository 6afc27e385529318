package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * Draws the element at half opacity when [disabled] holds, as the coral cards do for a disabled
 * card; taps still reach the element, so the caller decides what a tap on it does.
 */
fun Modifier.disabled(disabled: Boolean): Modifier = appendIf(disabled) { alpha(0.5f) }
