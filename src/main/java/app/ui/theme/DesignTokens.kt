/*
 * Defines spacing sizes and the primary color for Compose UI.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

private val smallSpacing = 10.dp
private val largeSpacing = 25.dp

internal val primaryColor = Color(0xFF5433EB)
