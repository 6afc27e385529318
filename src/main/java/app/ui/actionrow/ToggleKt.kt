/*
 * Draws a pill-shaped switch in Compose, with either white icons inside the track or optional text
 * labels on each side. IconToggle and Toggle both hand off to ToggleContent, which makes the whole
 * row toggleable with the Switch role and places optional leading and trailing content around
 * ToggleIndicator. ToggleIndicator paints the track colour and animates a white thumb circle
 * between the two halves of the track. The checked state is not stored here: callers hold it,
 * receive the requested value through onToggled, and nothing moves until they pass it back.
 */
package app.ui.actionrow

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

/**
 * The first icon sits in the left half of the track and the second in the right; the thumb is
 * drawn over them, so when unchecked it covers the first icon and when checked it covers the
 * second.
 */
@Composable
fun IconToggle(
    checked: Boolean,
    @DrawableRes firstIcon: Int,
    @DrawableRes secondIcon: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onToggled: (Boolean) -> Unit
) {
    // Each icon is 22dp wide, so the two fill the 44dp inner width of the track exactly and their
    // centres land at 11dp and 33dp, where the thumb rests.
    ToggleContent(
        modifier = modifier,
        enabled = enabled,
        checked = checked,
        offIcon = {
            Icon(
                painter = painterResource(id = firstIcon),
                tint = Color.White,
                modifier = Modifier.size(22.dp),
                contentDescription = null
            )
        },
        onIcon = {
            Icon(
                painter = painterResource(id = secondIcon),
                tint = Color.White,
                modifier = Modifier.size(22.dp),
                contentDescription = null
            )
        },
        onToggled = onToggled
    )
}

@Composable
fun Toggle(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onLabel: String? = null,
    offLabel: String? = null,
    onToggled: (Boolean) -> Unit,
) {
    // The two label colours swap when checked flips: the label on the active side takes the
    // selected colour and the other takes the unselected colour, each animating separately.
    val offTextColour by animateColorAsState(
        targetValue = if (checked) CoralTheme.colors.toggleTextUnselected else CoralTheme.colors.toggleTextSelected,
        label = "offTextColour"
    )
    val onTextColour by animateColorAsState(
        targetValue = if (checked) CoralTheme.colors.toggleTextSelected else CoralTheme.colors.toggleTextUnselected,
        label = "onTextColour"
    )
    ToggleContent(
        modifier = modifier.semantics {
            // A state description is added only when both labels are given; with one label or
            // none, no state description is set here.
            if (onLabel != null && offLabel != null) {
                stateDescription = if (checked) onLabel else offLabel
            }
        },
        enabled = enabled,
        checked = checked,
        leading = {
            if (offLabel != null) {
                Text(
                    text = offLabel,
                    color = offTextColour,
                    style = CoralTheme.typography.toggleLabel
                )
            }
        },
        trailing = {
            if (onLabel != null) {
                Text(
                    text = onLabel,
                    color = onTextColour,
                    style = CoralTheme.typography.toggleLabel
                )
            }
        },
        onToggled = onToggled
    )
}

@Composable
private fun ToggleContent(
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    leading: @Composable (() -> Unit)? = null,
    trailing: @Composable (() -> Unit)? = null,
    offIcon: @Composable (() -> Unit)? = null,
    onIcon: @Composable (() -> Unit)? = null,
    onToggled: (Boolean) -> Unit
) {
    // Remembered so the same source survives recomposition; with indication null, presses show no
    // ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The toggleable modifier covers the whole row, so taps on the labels toggle as well as taps
    // on the track, and onToggled receives the negation of checked.
    Row(
        modifier = modifier.toggleable(
            value = checked,
            onValueChange = { onToggled(it) },
            role = Role.Switch,
            enabled = enabled,
            interactionSource = interactionSource,
            indication = null
        ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        leading?.invoke()
        ToggleIndicator(
            height = 24.dp,
            enabled = enabled,
            checked = checked,
            offIcon = offIcon,
            onIcon = onIcon
        )
        trailing?.invoke()
    }
}

@Composable
private fun ToggleIndicator(
    modifier: Modifier = Modifier,
    height: Dp,
    enabled: Boolean,
    checked: Boolean,
    offIcon: @Composable (() -> Unit)? = null,
    onIcon: @Composable (() -> Unit)? = null
) {
    val density = LocalDensity.current
    // Disabled takes precedence over checked, so a disabled toggle shows the same background in
    // either state.
    val backgroundColour by animateColorAsState(
        targetValue = when {
            !enabled -> CoralTheme.colors.toggleBackgroundDisabled
            checked -> CoralTheme.colors.toggleBackgroundOn
            else -> CoralTheme.colors.toggleBackgroundOff
        },
        label = "backgroundColour"
    )
    val padding = remember { 2.dp }
    // For a 24dp track at density 1 the radius is (24 - 2) / 2 = 11px, one more than half the 20px
    // inner height, so the thumb reaches 1px into the vertical padding.
    val radius = remember(height) {
        with(density) {
            (height.toPx() - padding.toPx()) / 2
        }
    }
    // Thumb centre: first or second half of the track, vertically centred inside the padding
    val x = if (checked) radius * 3 else radius
    // Drawing coordinates start inside the padding, so half the height minus one padding gives the
    // inner centre: 24 / 2 - 2 = 10px.
    val y = with(density) { height.toPx() / 2 - padding.toPx() }
    // With radius 11px the centre is x = 11 or 33 in the 44px inner width, so the thumb touches
    // the left or right inner edge.
    val position = Offset(x = x, y = y)
    // The thumb slides between the two centres instead of jumping when checked changes.
    val animatedOffset by animateOffsetAsState(
        targetValue = position,
        label = "togglePosition"
    )
    // The track is twice as wide as it is tall, giving 48dp for the 24dp height.
    val trackWidth = remember(height) { height * 2 }
    Box(
        modifier = modifier
            .height(height)
            .width(trackWidth)
            .background(color = backgroundColour, shape = CircleShape)
            .padding(padding)
            .drawWithContent {
                // Content is drawn first so the thumb paints on top of the icons and hides
                // whichever one it sits over.
                drawContent()
                drawCircle(
                    color = Color.White,
                    radius = radius,
                    center = animatedOffset,
                )
            },
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The off icon is placed first and so takes the left half, and the on icon takes the
            // right half.
            offIcon?.let { it() }
            onIcon?.let { it() }
        }
    }
}
