/*
 * Places a marker on the ellipse filling the draw area.
 */
package app.ui.draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import app.math.toRadians
import kotlin.math.cos
import kotlin.math.sin

fun calculateEllipse(
    drawAreaSize: Size,
    targetTemperatureAngleDegrees: Float
): EllipseData {
    // If toRadians maps -90 to -π/2, angle 0 gives π/2, so x = width, y = height/2; angle 90 gives
    // x = width/2, y = height.
    val markerPointRadians = (targetTemperatureAngleDegrees - 90).toDouble().toRadians() * -1
    return EllipseData(
        coordinates = Offset(
            x = ((drawAreaSize.width / 2) * sin(markerPointRadians)).toFloat() + drawAreaSize.width / 2,
            y = ((drawAreaSize.height / 2) * cos(markerPointRadians)).toFloat() + drawAreaSize.height / 2
        )
    )
}
