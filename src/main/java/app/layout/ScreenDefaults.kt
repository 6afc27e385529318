package app.layout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/**
 * The layout every screen's content column starts from: the full width of the screen.
 */
fun Modifier.applyScreenDefaults(): Modifier = fillMaxWidth()
