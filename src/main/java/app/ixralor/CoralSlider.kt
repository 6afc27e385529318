/*
 * Draws a themed Material3 slider with an optional floating label that follows the thumb, optional
 * start and end labels above or below the track, and a haptic tick when the value moves onto or
 * off a step boundary. CoralSlider keeps no value of its own: drags go straight to onValueChange,
 * and the caller must pass the new value back in. SliderRangeLabels places two RangeLabel texts at
 * the ends of a row and hides them from accessibility services.
 */
package app.ixralor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import kotlin.math.roundToInt
import util.normalizeRemainder

@Composable
fun CoralSlider(
    value: Double,
    valueRange: ClosedFloatingPointRange<Float>,
    stepSize: Double,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    width: Dp = 360.dp,
    sidePadding: Dp = 0.dp,
    label: String = "",
    contentLabel: String = "",
    startLabel: String = "",
    endLabel: String = "",
    labelPosition: SliderLabelPosition? =
        SliderLabelPosition.UNDER_SLIDER,
    clearFocus: Boolean = true,
    onValueChange: (Float) -> Unit,
) {
    // This holds the haptic feedback handle, not a focus manager. It is the object that performs
    // the tick below.
    val focusManager = LocalHapticFeedback.current
    // The state is recreated whenever value changes. It is true when the normalized remainder of
    // value divided by stepSize equals 0.0, so its flips are what re-key the effect below.
    val isUnchanging = remember(value) {
        mutableStateOf(normalizeRemainder(value % stepSize, stepSize) == 0.0)
    }
    val valueRangeWidth = valueRange.run {
        (this.endInclusive - this.start).roundToInt()
    }
    // This is the track width left after padding on both sides. For example, 360dp with
    // sidePadding 16dp gives 328dp.
    val width = width.minus(sidePadding.times(2))
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (label.isNotEmpty()) {
            Box(
                modifier = Modifier
                    .wrapContentWidth()
                    .background(Color.Transparent),
                contentAlignment = Alignment.CenterStart,
            ) {
                // Within 2 units of either end, the text aligns toward that end instead of
                // centring.
                val textAlign =
                    when {
                        value <= valueRange.start + 2f -> TextAlign.Start
                        value >= valueRange.endInclusive - 2f -> TextAlign.End
                        else -> TextAlign.Center
                    }
                // The x offset maps value linearly onto the padded width and subtracts half of the
                // 80dp label width to centre it on the thumb. For a range of 0..100 at 360dp, a
                // value of 50 gives 50/100*360-40 = 140dp. The divisor is the range width rounded
                // to an Int.
                Text(
                    text = label,
                    modifier = Modifier
                        .wrapContentWidth()
                        .width(80.dp)
                        .offset(
                            x = (value.minus(valueRange.start).div(
                                valueRangeWidth
                            ).times(width.value).minus(80f / 2)).dp,
                            y = 0.dp,
                        ),
                    color = CoralTheme.colors.label,
                    textAlign = textAlign,
                    style = CoralTheme.typography.captionEmphasized
                )
            }
        }
        // A null labelPosition matches neither branch, so no range labels are drawn.
        if (labelPosition == SliderLabelPosition.ABOVE_SLIDER) {
            SliderRangeLabels(startLabel = startLabel, endLabel = endLabel)
        }
        // Descendants merge into one accessibility node, described by contentLabel.
        val sliderModifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                contentDescription = contentLabel
                role = Role.Button
            }
        // steps = 0 makes the slider continuous, and stepSize only drives the haptic check.
        Slider(
            value = value.toFloat(),
            onValueChange = onValueChange,
            modifier = sliderModifier,
            enabled = enabled,
            valueRange = valueRange,
            steps = 0,
            colors = SliderDefaults.colors(
                thumbColor = CoralTheme.colors.thumb,
                activeTrackColor = CoralTheme.colors.activeTrack,
                activeTickColor = CoralTheme.colors.activeTrack,
            ),
        )
        if (labelPosition == SliderLabelPosition.UNDER_SLIDER) {
            SliderRangeLabels(startLabel = startLabel, endLabel = endLabel)
        }
        // This flag survives recompositions, so only the very first effect launch is skipped and
        // later changes still tick.
        val firstRecomposition = remember { mutableStateOf(true) }
        // The effect relaunches only when the step check flips between true and false, not on
        // every value change.
        LaunchedEffect(isUnchanging.value) {
            if (firstRecomposition.value) {
                // Skip the initial launch.
                firstRecomposition.value = false
            } else if (clearFocus) {
                focusManager.performHapticFeedback(HapticFeedbackType.SegmentTick)
            }
        }
    }
}

@Composable
private fun RangeLabel(
    text: String,
    modifier: Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        color = CoralTheme.colors.label,
        style = CoralTheme.typography.caption,
    )
}

@Composable
private fun SliderRangeLabels(
    modifier: Modifier = Modifier,
    startLabel: String,
    endLabel: String,
) {
    // clearAndSetSemantics with an empty block drops both texts from the semantics tree.
    Row(
        modifier = modifier
            .clearAndSetSemantics {
                // Hidden from accessibility services.
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The same modifier given to the Row is applied again to each label.
        RangeLabel(
            text = startLabel,
            modifier = modifier,
        )
        // The weighted spacer takes the leftover width, which pushes the two labels to opposite
        // ends.
        Spacer(
            modifier = Modifier.weight(1f),
        )
        RangeLabel(
            text = endLabel,
            modifier = modifier,
        )
    }
}
