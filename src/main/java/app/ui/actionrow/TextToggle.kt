/*
 * Draws a two-label toggle whose selected label is marked by a colored slider drawn behind it.
 * After layout, the selected label reports its offset and width through reportPosition and
 * updateItemPositions into two remembered int states in TextToggle. Those states drive
 * animateIntAsState, and the animated pixel values are converted to dp to offset and size the
 * slider, so a change of selectedItem makes it glide to the other label. Background and slider
 * colors switch between targets for enabled and disabled, and the click handler goes through
 * thenIf with the enabled flag.
 */
package app.ui.actionrow

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.modifier.thenIf
import coral.theme.CoralTheme
import androidx.compose.material3.Text
import kotlin.math.roundToInt

/**
 * Fills the bounds given by the caller's modifier, inset by 2dp, with the color in the theme
 * shape; offset, width and height all come from the caller.
 */
@Composable
private fun drawSelectionIndicator(
    color: Color,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .padding(2.dp).background(color, CoralTheme.shapes.shape())


    )

}

@Composable
fun TextToggle(
    firstItem: String,
    secondItem: String,
    selectedItem: SlotIndex,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {

    // Layout reports positions in px, but offset and width take dp, so the density is needed for
    // the conversion.
    val density = LocalDensity.current
    // Left edge of the selected item within the toggle, in px. It stays 0 until the first layout
    // pass, so the slider starts at the left.
    var firstPosition = remember { mutableIntStateOf(0) }
    // Animates toward each new px target, so the slider moves smoothly instead of jumping when the
    // selected label changes.
    val position = animateIntAsState(
        firstPosition.intValue, label = "position"
    )

    // Width in px of the selected label, including its padding; it is 0 until the first layout, so
    // the slider starts with no width.
    var positionWidth = remember { mutableIntStateOf(0) }
    val width = animateIntAsState(
        positionWidth.intValue, label = "width"
    )

    // Example: at a density of 2, an animated width of 120px becomes 60dp.
    val widthDp = with(density) { readWidth(width).toDp() }
    val positionDp = with(density) { readPosition(position).toDp() }
    val selectorColor = selectorColorFor(enabled)

    // A Box stacks its children in order, so the slider is drawn first and the labels sit on top
    // of it.
    Box(
        modifier = modifier
            .thenIf(enabled, { withClickable(onClick) })
            .requiredWidth(IntrinsicSize.Max)
            .height(IntrinsicSize.Max)
            .background(
                backgroundColorFor(enabled).value, CoralTheme.shapes.shape()
            )

    ) {
        //slider
        drawSelectionIndicator(
            color = selectorColor.value, modifier = Modifier
                .offset(x = positionDp)
                .width(widthDp)
                .fillMaxHeight()
        )

        //text
        toggleItems(
            firstItem = firstItem,
            secondItem = secondItem,
            selectedItem = selectedItem,
            modifier = Modifier.align(Alignment.Center),
            onPositioned = { placement ->
                updateItemPositions(
                    firstPosition,
                    positionWidth,
                    placement
                )
            })

    }
}

/**
 * Reading value during composition makes TextToggle recompose on each animation frame.
 */
private fun readPosition(state: State<Int>): Int {
    return state.value
}

private fun readWidth(state: State<Int>): Int {
    return state.value
}

/**
 * Wraps onClick in a clickable Modifier that forwards each click through invokeOnClick.
 */
private fun withClickable(onClick: () -> Unit): Modifier {
    return Modifier.clickable(onClick = {
        invokeOnClick(onClick)
    })
}

private fun invokeOnClick(onClick: () -> Unit) {
    return onClick()
}

/**
 * Writing new values here retargets both animations in TextToggle; end receives the label's width,
 * not a right edge.
 */
private fun updateItemPositions(
    start: MutableIntState,
    end: MutableIntState,
    positionedItem: ItemPlacement
) {
    start.intValue = positionedItem.start
    end.intValue = positionedItem.end
}

@Composable
private fun textToggleItem(
    text: String,
    enabled: Boolean,
    onPositioned: (ItemPlacement) -> Unit,
    modifier: Modifier = Modifier
) {
    val color = CoralTheme.colors.onSurface



    // onGloballyPositioned comes before padding, so the reported size includes 8dp of horizontal
    // padding on each side, and the slider covers the text plus that padding.
    Text(text = text,
        modifier = modifier.onGloballyPositioned { reportPosition(enabled, onPositioned, it) }
            .padding(horizontal = 8.dp, vertical = 2.dp
            ).width(IntrinsicSize.Max),
        color = color,
        textAlign = TextAlign.Center,
        style = CoralTheme.typography.body)


}

private fun reportPosition(
    enabled: Boolean, onPositioned: (ItemPlacement) -> Unit,
    layoutCoordinates: LayoutCoordinates
) {
    // A label that is not selected returns without reporting, so only the selected label moves the
    // slider.
    if (enabled) {
        // Detached coordinates have no valid position, so nothing is reported for them.
        if (layoutCoordinates.isAttached) {
            // The item's offset in the row plus the row's offset in the toggle gives float px,
            // rounded to fit the int state.
            val row = layoutCoordinates.parentLayoutCoordinates
            // The label's offset is relative to the Row, so the Row's own offset is added.
            // Example: a label at 60.4px in a Row placed at 10px gives 70.4, which rounds to 70.
            // If the Row has no coordinates, 0 is added instead.
            val start = (layoutCoordinates.positionInParent().x +
                (row?.positionInParent()?.x ?: 0f)).roundToInt()
            // Width in px, padding included, because of the modifier order in textToggleItem.
            val end = layoutCoordinates.size.width
            onPositioned(ItemPlacement(start, end))
        }
    }
}

@Composable
private fun toggleItems(
    firstItem: String,
    secondItem: String,
    selectedItem: SlotIndex,
    modifier: Modifier,
    onPositioned: (ItemPlacement) -> Unit
) {
    // The Row is centered in the Box by the caller's align modifier, and the slider's offset is
    // measured from the Box's left edge.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start
    ) {
        // Equal weights of 1f split the Row evenly between the two labels.
        textToggleItem(text = firstItem,
            enabled = selectedItem == SlotIndex.FIRST,
            onPositioned = onPositioned,
            modifier = Modifier.weight(1f)

        )
        textToggleItem(text = secondItem,
            enabled = selectedItem == SlotIndex.SECOND,
            onPositioned = onPositioned,
            modifier = Modifier.weight(1f)

        )
    }

}

/**
 * When enabled the background animates to primary; when disabled it animates to surface at 20%
 * alpha.
 */
@Composable
private fun backgroundColorFor(enabled: Boolean): State<Color> {
    return if (enabled) {
        animateColorAsState(targetValue = CoralTheme.colors.primary, label = "backgroundColor")
    } else animateColorAsState(
        targetValue = CoralTheme.colors.surface.copy(alpha = 0.2f),
        label = "backgroundColor"
    )
}

/**
 * When enabled the slider uses the theme's selector color; when disabled it uses primary.
 */
@Composable
private fun selectorColorFor(
    enabled: Boolean
): State<Color> {
    return if (enabled) {
        animateColorAsState(
            targetValue = CoralTheme.colors.selector,
            label = "selectorColor"
        )
    } else animateColorAsState(
        targetValue = CoralTheme.colors.primary,
        label = "selectorColor"
    )
}
