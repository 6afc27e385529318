package app.modifiers

import androidx.compose.animation.animateContentSize
import androidx.compose.ui.Modifier

/** A list row that animates its size as it appears above the list's load-more footer. */
fun Modifier.animateItemWithFooterRevealAnimation(): Modifier = this.animateContentSize()
