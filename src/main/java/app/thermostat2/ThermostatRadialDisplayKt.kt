/*
 * Draws a radial thermostat dial on a Canvas, with animated markers for the target and current
 * temperature along a 230-degree arc that starts at 155 degrees, and can let the user drag the
 * target marker. Temperatures become integer step indices counted from minValue in incrementStep
 * units, and each index becomes an angle, so markers and ticks land on whole steps. Tick points
 * are built while drawing because they need the canvas size. The pointer loop reads them to find
 * the press target and the tick nearest the finger. Dragging updates tappedPoint, which starts an
 * effect that reports that tick's temperature through onValueChange.
 */
package app.thermostat2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import arc.pointOnArc
import kotlin.math.abs
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import app.radial.RadialControlState
import coral.theme.CoralTheme

@Composable
fun ThermostatRadialDisplay(
    modifier: Modifier = Modifier,
    radialControlState: RadialControlState,
    theme: RadialControlTheme = RadialThemeDefaults(),
    enabled: Boolean,
    //Variable to show Min and Max temperatures of range
    visible: Boolean = true,
    onValueChange: (Double) -> Unit = { },
    dragEnabled: Boolean = false,
) {

    // Start angle of the arc in degrees. A temperature at index 0 sits here.
    val degreesOffset = 155f
    // Sweep of the arc in degrees. The last tick sits at 155 + 230 = 385 degrees.
    val size = 230f

    val temperatureSteps = temperatureStepIndex(radialControlState.maxValue, radialControlState)
    // With minValue 10, maxValue 30 and incrementStep 0.5 there are 40 steps, so each step turns
    // 230 / 40 = 5.75 degrees. A range with no steps puts every angle at degreesOffset instead of
    // dividing by zero.
    val temperatureAngleIncrements = if (temperatureSteps <= 0) 0f else size / temperatureSteps

    // rememberUpdatedState lets the pointer loop, which is launched once per dragEnabled value, read the latest
    // target step index.
    val newTargetTemp = rememberUpdatedState(temperatureStepIndex(radialControlState.targetValue, radialControlState))
    val targetValueDefaultValue = newTargetTemp.value

    val currentValueDefaultValue = temperatureStepIndex(radialControlState.currentValue, radialControlState)

    // Both markers start at the arc start and animate from there to their first real angles.
    val targetAngle = remember { Animatable(degreesOffset) }
    val currentAngle = remember { Animatable(degreesOffset) }
    val animateArc = remember { Animatable(.1f) }
    // True until the first angle animation finishes. It picks the slower duration for that first
    // run.
    val animate = remember { mutableStateOf(true) }

    // The effect is keyed on step indices, not raw values. A change that stays inside the same
    // step does not restart the animation.
    LaunchedEffect(targetValueDefaultValue, currentValueDefaultValue) {

        launch {
            animateArc.animateTo(1f, tween(1000))
        }

        // The target marker animates first, then the current marker, because both calls run one
        // after the other in this coroutine.
        launch {
            // Slower animation on the first run, faster on later updates
            val animationDuration = if (animate.value) 600 else 100

            // Example: a target of 21.3 with the range above gives index 22 and an angle of 22 *
            // 5.75 + 155 = 281.5 degrees.
            targetAngle.animateTo(
                angleForTemperature(
                    radialControlState.targetValue,
                    radialControlState,
                    temperatureAngleIncrements,
                    degreesOffset
                ),
                animationSpec = tween(animationDuration)
            )

            currentAngle.animateTo(
                angleForTemperature(
                    radialControlState.currentValue,
                    radialControlState,
                    temperatureAngleIncrements,
                    degreesOffset
                ),
                animationSpec = tween(animationDuration)
            )

            animate.value = false

        }
    }

    // Filled during drawing and read by the pointer loop and closestPoint. It stays empty until
    // the first draw.
    var temperaturePoints = remember { mutableStateOf(listOf<TemperaturePlotData>()) }
    var tappedPoint = remember { mutableStateOf(Offset.Zero) }
    // Last canvas size and range used to build temperaturePoints. A difference forces a rebuild.
    val plotKeyState = remember { mutableStateOf(listOf<Any>()) }
    // True only between a press near the target tick and the next release.
    val isDragging = remember { mutableStateOf(false) }

    // Tick point nearest to the tapped point (Manhattan distance)
    val closestPoint = temperaturePoints.value.minByOrNull { point ->
        abs(point.coordinates.x - tappedPoint.value.x) + abs(point.coordinates.y - tappedPoint.value.y)
    }

    // Each new tappedPoint recomposes, so closestPoint is recomputed for that point first. The
    // callback fires only while dragging, which means the reset to Offset.Zero on release reports
    // nothing.
    LaunchedEffect(tappedPoint.value) {

        if (isDragging.value) {
            closestPoint?.let { onValueChange(it.temperature) }
        }

    }

    val frameColor = CoralTheme.colors.frame
    val primaryColor = CoralTheme.colors.primary
    Box(modifier = modifier.fillMaxSize()) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(1f, true)
                .pointerInput(dragEnabled) {
                    // pointerInput is keyed on dragEnabled, so the handler restarts when it changes.
                    if (dragEnabled) {
                        run {
                            awaitPointerEventScope {
                                while (true) {
                                    // getOrNull yields null when the target index is past the last
                                    // tick or the ticks have not been built yet.
                                    val targetPoint = temperaturePoints.value.getOrNull(newTargetTemp.value)
                                    // Handle pointer events...
                                    val awaitPointerEvent = awaitPointerEvent()
                                    val pointerChange = awaitPointerEvent.changes.first()
                                    if (awaitPointerEvent.type == PointerEventType.Release) {
                                        isDragging.value = false
                                        tappedPoint.value = Offset.Zero
                                    }

                                    // A drag starts only when the press lands within 60 pixels of
                                    // the target tick. Presses elsewhere are ignored.
                                    if (awaitPointerEvent.type == PointerEventType.Press &&
                                        distanceBetween(pointerChange.position, targetPoint?.coordinates ?: Offset.Zero) <= 60f
                                    ) {
                                        isDragging.value = true
                                        tappedPoint.value = pointerChange.position
                                    }

                                    if (awaitPointerEvent.type == PointerEventType.Move && isDragging.value) {
                                        tappedPoint.value = pointerChange.position
                                    }

                                    // Consuming changes while dragging keeps other handlers from
                                    // acting on the same gesture.
                                    if (isDragging.value) {
                                        awaitPointerEvent.changes.forEach { it -> it.consume() }
                                    }
                                }
                            }
                        }
                    }
                }
        ) {

            // Tick positions need the DrawScope size, so they are built on draw and rebuilt when
            // the size or the range changes.
            val plotKey = listOf(this.size, radialControlState.minValue, radialControlState.maxValue, radialControlState.incrementStep)
            // Rebuilding on a key change keeps the tick coordinates matched to the current canvas
            // size and range.
            if (temperaturePoints.value.isEmpty() || plotKeyState.value != plotKey) {
                plotKeyState.value = plotKey
                temperaturePoints.value = temperaturePlotPoints(radialControlState, temperatureAngleIncrements, degreesOffset)
            }

            // A disabled control is drawn in emergency mode. Out-of-range target or current values
            // are flagged so the drawing can treat them separately.
            drawEllipticThermostatControlWithArc(
                targetTemperatureAngleDegrees = targetAngle.value,
                targetTemperatureColor = primaryColor,
                startAngle = degreesOffset,
                sweepAngle = size,
                currentTemperatureAngle = currentAngle.value,
                arcBackgroundColor = frameColor,
                inEmergencyMode = !enabled,
                hasValidTargetValue = radialControlState.isTargetInRange(),
                hasValidCurrentValue = radialControlState.isCurrentValueInRange(),
                theme = theme
            )
        }

        // The min and max labels sit 100 dp below the vertical centre, against the end edge.
        AnimatedVisibility(
            visible,
            Modifier
                .offset(y = 100.dp)
                .align(Alignment.CenterEnd)
                .padding(horizontal = 0.dp)
        ) {
            TemperatureMinMaxLabels(
                min = radialControlState.minValue,
                max = radialControlState.maxValue
            )

        }
    }
}

/**
 * Public entry point for the private temperature-to-angle mapping.
 */
fun angleForTemperature(
    targetTemperature: Double,
    radialControlState: RadialControlState,
    temperatureAngleIncrements: Float,
    degreesOffset: Float,
): Float {
    return temperatureToAngle(targetTemperature, radialControlState, temperatureAngleIncrements, degreesOffset)
}

private fun temperatureToAngle(
    temperature: Double,
    radialControlState: RadialControlState,
    temperatureAngleIncrements: Float,
    degreesOffset: Float,
    ): Float {

    // The step index is scaled by the per-step angle and shifted to the arc start.
    return temperatureStepIndex(temperature, radialControlState) * temperatureAngleIncrements + degreesOffset
}

/**
 * BigDecimal keeps decimal steps such as 0.1 exact, so values already on a step do not fall to the
 * step below. Example: (21.3 - 10) / 0.5 = 22.6, rounded down to 22.
 */
private fun temperatureStepIndex(
    targetTemperature: Double,
    radialControlState: RadialControlState,
    ): Int {

    // The division truncates toward zero, so a temperature between two steps maps to the lower tick when
    // above minValue. Anything less than one step below minValue also maps to index 0.
    return BigDecimal.valueOf(targetTemperature)
        .subtract(BigDecimal.valueOf(radialControlState.minValue))
        .divide(BigDecimal.valueOf(radialControlState.incrementStep), 0, RoundingMode.DOWN)
        .toInt()
}

fun distanceBetween(
    offset1: Offset,
    offset2: Offset,
): Float {

    // Euclidean distance, used for the 60-pixel press radius. Choosing the nearest tick uses
    // Manhattan distance instead.
    return (offset1 - offset2).getDistance()
}

private fun createTickPoint(
    size: Size,
    targetTemperature: Double,
    targetTemperatureAngle: Float,
): TemperaturePlotData {

    // The tick position comes from pointOnArc for the current canvas size and angle.
    val point: Offset = pointOnArc(size, targetTemperatureAngle).coordinates
    return TemperaturePlotData(targetTemperature, point)
}

private fun DrawScope.temperaturePlotPoints(
    radialControlState: RadialControlState,
    temperatureAngleIncrements: Float,
    degreesOffset: Float,
): List<TemperaturePlotData> {

    // The range includes its end, so there are steps + 1 ticks: 41 in the example, from 10.0 to
    // 30.0.
    return (0..temperatureStepIndex(radialControlState.maxValue, radialControlState)).map {
        // Each tick's temperature is rebuilt from its index, so tick 22 reports 10 + 22 * 0.5 =
        // 21.0.
        val temperature = radialControlState.minValue + it * radialControlState.incrementStep
        // This uses the same angle formula as temperatureToAngle, so ticks line up with the
        // animated markers.
        val angle = it * temperatureAngleIncrements + degreesOffset
        createTickPoint(size, temperature, angle)
    }
}
