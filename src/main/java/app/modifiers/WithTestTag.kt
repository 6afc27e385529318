package app.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Marks this element with [tag] so UI tests can find it.
 */
fun Modifier.withTestTag(tag: String): Modifier = testTag(tag)
