/*
 * Bundles an image painter and two text lines for one card.
 */
package heatpump.ui

import androidx.compose.ui.graphics.painter.Painter

data class ControlsDisabledCardData(
    val displayImage: Painter,
    val headerText: String,
    val subtitleText: String
)
