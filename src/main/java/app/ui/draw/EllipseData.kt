/*
 * Holds the single point that calculateEllipse computes within the draw area.
 */
package app.ui.draw

import androidx.compose.ui.geometry.Offset

data class EllipseData(val coordinates: Offset)
