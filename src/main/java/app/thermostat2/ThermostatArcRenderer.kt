/*
 * Draws an elliptic thermostat dial: a background track, fill arcs from the start angle to the
 * current temperature and between current and target, and a round indicator at the target. The
 * public DrawScope extension shrinks the drawing area, draws through the private helpers, and
 * undoes the shrink in finally. In emergency mode only the track is drawn.
 */
package app.thermostat2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.ui.draw.calculateEllipse

/**
 * Turns an end angle into a sweep by subtracting the start. For example, start 250 and end 200
 * give a sweep of -50, drawn backward.
 */
private fun drawArc(
    drawScope: DrawScope,
    startAngle: Float,
    temperatureAngle: Float,
    arcWidth: Float,
    arcFillColor: Color
) {
    val sweepAngle = temperatureAngle - startAngle
    drawScope.drawArc(
        color = arcFillColor,
        startAngle = startAngle,
        sweepAngle = sweepAngle,
        useCenter = false,
        style = Stroke(width = arcWidth, cap = StrokeCap.Round)
    )
}

private fun drawIndicator(drawScope: DrawScope, color: Color, indicatorCoordinates: Offset) {
    // The radius is a fixed 28 pixels, measured in the inset coordinates the caller set up.
    drawScope.drawCircle(color = color, radius = 28f, center = indicatorCoordinates)
}

/**
 * Pure drawing function, doesn't depend on any Composable APIs
 */
fun DrawScope.drawEllipticThermostatControlWithArc(
    targetTemperatureAngleDegrees: Float,
    targetTemperatureColor: Color,
    startAngle: Float,
    sweepAngle: Float,
    currentTemperatureAngle: Float,
    arcBackgroundColor: Color,
    inEmergencyMode: Boolean,
    hasValidTargetValue: Boolean,
    hasValidCurrentValue: Boolean,
    theme: RadialControlTheme
) {
    val ticksHeight = 80f
    // Negative space around the tick marks so they stay clearly visible
    val customInset = ticksHeight / 2
    // The inset is half the 80 track width, so the stroke, centred on the oval's edge, stays
    // inside the original bounds. It also shrinks size, which the ellipse lookup below reads.
    drawContext.transform.inset(customInset, customInset, customInset, customInset)
    // The finally block undoes the inset even if drawing throws; without it, later drawing in this
    // scope would stay shrunk.
    try {
        // This calls DrawScope's own drawArc, not the private helper, and spans the whole sweep.
        drawArc(
            color = arcBackgroundColor,
            startAngle = startAngle,
            sweepAngle = sweepAngle,
            useCenter = false,
            style = Stroke(width = ticksHeight, cap = StrokeCap.Round),
        )

        if (!inEmergencyMode) {
            // The fill is 66 wide, 14 narrower than the track, leaving 7 of track showing on each
            // side.
            val arcWidth = ticksHeight - 14f

            if (hasValidCurrentValue) {
                // The secondary fill covers the span between the current and the target temperature
                val secondaryArcFillColor = theme.secondaryArcFillColor
                // Drawn before the primary fill, so the primary fill's rounded cap at the current
                // angle sits on top.
                if (secondaryArcFillColor != null && currentTemperatureAngle < targetTemperatureAngleDegrees) {
                    drawArc(
                        drawScope = this,
                        startAngle = currentTemperatureAngle,
                        temperatureAngle = targetTemperatureAngleDegrees,
                        arcWidth = arcWidth,
                        arcFillColor = secondaryArcFillColor
                    )
                }

                drawArc(
                    drawScope = this,
                    startAngle = startAngle,
                    temperatureAngle = currentTemperatureAngle,
                    arcWidth = arcWidth,
                    arcFillColor = theme.primaryArcFillColor
                )

                // Drawn after the primary fill, backward from current to target. For example,
                // start 135, target 200 and current 250 give primary 135 to 250, then secondary
                // recolours 250 back to 200.
                if (secondaryArcFillColor != null && currentTemperatureAngle > targetTemperatureAngleDegrees) {
                    drawArc(
                        drawScope = this,
                        startAngle = currentTemperatureAngle,
                        temperatureAngle = targetTemperatureAngleDegrees,
                        arcWidth = arcWidth,
                        arcFillColor = secondaryArcFillColor
                    )
                }
            }

            // The point lies on the ellipse fitted to the inset size, at the target angle.
            val ellipsePoint = calculateEllipse(
                drawAreaSize = size,
                targetTemperatureAngleDegrees = targetTemperatureAngleDegrees
            )

            if (hasValidTargetValue) {
                drawIndicator(
                    drawScope = this,
                    color = targetTemperatureColor,
                    indicatorCoordinates = ellipsePoint.coordinates,
                )
            }
        }
    } finally {
        // Negative amounts reverse the inset applied above.
        drawContext.transform.inset(-customInset, -customInset, -customInset, -customInset)
    }
}
