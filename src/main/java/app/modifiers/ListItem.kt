package app.modifiers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** A card of a list spans the list's width. */
fun Modifier.listItem(): Modifier = fillMaxWidth()
