/*
 * Draws a row of selectable segments over a rounded background, with a highlight box that slides
 * and resizes to sit behind the selected segment. The selected segment reports its pixel x and
 * width from layout into two remembered int states. SegmentedControl animates those states,
 * converts them to dp, and applies them as the indicator's offset and width. RowOfItems lays out
 * the segments, chooses each one's text style and weight from the indicator mode, and reports the
 * selected one's bounds. Item picks a renderer for each segment type, and the colour pair for text
 * and icons is chosen by the selected flag.
 */
package coral.ui

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.modifiers.applyModifierIfNotNull
import app.modifiers.applyModifierWhen
import app.modifiers.clickableWithoutIndication
import coral.theme.CoralTheme
import coral.ui.SegmentedControlDefaults.SegmentedControlItem
import coral.ui.SegmentedControlDefaults.SegmentedControlItem.IconOnlySegment
import coral.ui.SegmentedControlDefaults.SegmentedControlItem.SegmentIcon
import coral.ui.SegmentedControlDefaults.SegmentedControlItem.SegmentIcon.ContentIcon
import coral.ui.SegmentedControlDefaults.SegmentedControlItem.SegmentIcon.ResIcon
import coral.ui.SegmentedControlDefaults.SegmentedControlItem.SegmentIconOrder
import coral.ui.SegmentedControlDefaults.SegmentedControlItem.TextAndIconSegment
import coral.ui.SegmentedControlDefaults.SegmentedControlItem.TextOnlySegment
import coral.ui.SegmentedControlDefaults.SegmentedControlItemColors
import coral.ui.SegmentedControlDefaults.SegmentIndicatorMode
import kotlin.math.roundToInt

/**
 * Clicks are not applied here: onSelected receives the tapped index, and the highlight moves only
 * after the caller passes that index back as selectedIndex. With an empty items list the row is
 * empty and the indicator stays at zero width.
 */
@Composable
fun SegmentedControl(
    items: List<SegmentedControlItem>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    indicatorMode: SegmentIndicatorMode = SegmentIndicatorMode.EQUAL,
    textStyle: TextStyle = CoralTheme.typography.bodyMedium,
    colors: SegmentedControlItemColors = SegmentedControlDefaults.defaultItemColors(),
    onSelected: (Int) -> Unit,
) {
    val density = LocalDensity.current
    // Both states hold raw pixels and start at 0, so on first layout the indicator grows from the
    // left edge with zero width to the selected segment's bounds.
    val itemPositionState = remember { mutableIntStateOf(0) }
    val itemWidthState = remember { mutableIntStateOf(0) }
    // Because the targets are animated with the default spec, a change of selection slides and
    // stretches the indicator rather than jumping.
    val itemPosition by animateIntAsState(
        targetValue = itemPositionState.intValue,
        label = "position",
    )
    val itemWidth by animateIntAsState(
        targetValue = itemWidthState.intValue,
        label = "width",
    )
    // offset and width take Dp, so the animated pixels are divided by density; at density 2.0 a
    // 120 px width becomes 60.dp.
    val itemPositionDp = with(density) { itemPosition.toDp() }
    val itemWidthDp = with(density) { itemWidth.toDp() }

    // Only the selected item reports its bounds, so the indicator follows the selection.
    val onItemPositioned: (PositionedItem) -> Unit = { positionedItem ->
        itemPositionState.intValue = positionedItem.x
        itemWidthState.intValue = positionedItem.width
    }

    // The height is the tallest child's max intrinsic height but at least 42.dp. The indicator and
    // the row both use fillMaxHeight, so they match that height.
    Box(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .heightIn(min = 42.dp)
            .background(
                color = colors.contentColor(enabled),
                shape = CoralTheme.shapes.medium,
            ),
    ) {
        // Box stacks children in order, so the indicator is composed first to sit behind the
        // segments. The Row has no offset or padding inside the Box, so an x taken relative to the
        // Row lines up with this offset.
        SelectionIndicator(
            modifier = Modifier
                .offset(x = itemPositionDp)
                .width(itemWidthDp)
                .fillMaxHeight()
                .background(
                    color = colors.borderColor(enabled),
                    shape = CoralTheme.shapes.medium,
                ),
        )
        // The 16.dp gap lies between segments, and each segment reports only its own bounds, so
        // the indicator never covers the gaps.
        RowOfItems(
            items = items,
            selectedIndex = selectedIndex,
            spacing = 16.dp,
            enabled = enabled,
            indicatorMode = indicatorMode,
            textStyle = textStyle,
            colors = colors,
            onSelected = onSelected,
            onItemPositioned = onItemPositioned,
        )
    }
}

@Composable
private fun SelectionIndicator(
    modifier: Modifier,
) {
    Box(
        modifier = modifier,
    )
}

@Composable
private fun TextAndIcon(
    segment: TextAndIconSegment,
    colors: SegmentedControlItemColors,
    textStyle: TextStyle,
    enabled: Boolean,
    selected: Boolean,
    spacing: Dp,
) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each order is laid out with its own spacers. The icon always keeps horizontal padding of
        // spacing on both sides, and text and icon are also separated by a 4.dp spacer.
        when (segment.order) {
            SegmentIconOrder.IconStart -> {
                // With the spacing of 4.dp passed from Item, IconStart puts 8.dp before the 16.dp
                // icon and 8.dp between icon and text. IconEnd puts 8.dp between text and icon and
                // 4.dp after the icon.
                Spacer(
                    modifier = Modifier.width(spacing),
                )
                IconOnly(
                    icon = segment.icon,
                    colors = colors,
                    enabled = enabled,
                    selected = selected,
                    modifier = Modifier.padding(horizontal = spacing),
                )
                Spacer(
                    modifier = Modifier.width(4.dp),
                )
                TextOnly(
                    text = segment.text,
                    colors = colors,
                    textStyle = textStyle,
                    enabled = enabled,
                    selected = selected,
                )
            }

            SegmentIconOrder.IconEnd -> {
                TextOnly(
                    text = segment.text,
                    colors = colors,
                    textStyle = textStyle,
                    enabled = enabled,
                    selected = selected,
                )
                Spacer(
                    modifier = Modifier.width(4.dp),
                )
                IconOnly(
                    icon = segment.icon,
                    colors = colors,
                    enabled = enabled,
                    selected = selected,
                    modifier = Modifier.padding(horizontal = spacing),
                )
            }
        }
    }
}

@Composable
private fun TextOnly(
    text: String,
    modifier: Modifier = Modifier,
    colors: SegmentedControlItemColors,
    textStyle: TextStyle,
    enabled: Boolean,
    selected: Boolean,
) {
    // Selected text uses indicatorColor and unselected text uses containerColor, each for the
    // current enabled state. ResIcon tints use the same pair.
    Text(
        text = text,
        modifier = modifier,
        color = if (selected) {
            colors.indicatorColor(enabled)
        } else colors.containerColor(enabled),
        textAlign = TextAlign.Center,
        style = textStyle,
    )
}

@Composable
private fun IconOnly(
    icon: SegmentIcon,
    colors: SegmentedControlItemColors,
    enabled: Boolean,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    // A ContentIcon runs the caller's composable as it is, with no tint, size or selected
    // semantics applied here. A ResIcon is drawn at 16.dp and tinted, and it also carries the
    // selected flag and its label for accessibility.
    Box(modifier = modifier) {
        when (icon) {
            is ContentIcon -> icon.content()
            is ResIcon -> Icon(
                painter = painterResource(icon.resource),
                contentDescription = icon.label,
                modifier = Modifier
                    .semantics { this.selected = selected }
                    .size(16.dp),
                tint = if (selected) {
                    colors.indicatorColor(enabled)
                } else colors.containerColor(enabled),
            )
        }
    }
}

@Composable
internal fun Item(
    item: SegmentedControlItem,
    enabled: Boolean,
    selected: Boolean,
    textStyle: TextStyle,
    colors: SegmentedControlItemColors,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Clicks work only when enabled is true, and clickableWithoutIndication adds no ripple. A test
    // tag is added only when item.testTag is non-null.
    Box(
        modifier = modifier
            .clickableWithoutIndication(
                enabled = enabled,
                onClick = onClick,
            )
            .applyModifierIfNotNull(
                parameter = item.testTag,
            ) { mod, tag ->
                mod.testTag(tag)
            },
        contentAlignment = Alignment.Center,
    ) {
        // The branch is chosen by the item's subtype, and each branch passes the same colors,
        // enabled and selected values down. The outer Box centres the chosen content.
        when (item) {
            is IconOnlySegment -> IconOnly(
                icon = item.icon,
                colors = colors,
                enabled = enabled,
                selected = selected,
                modifier = Modifier.padding(horizontal = 4.dp),
            )

            is TextOnlySegment -> TextOnly(
                text = item.text,
                modifier = Modifier.semantics(mergeDescendants = false) { this.selected = selected },
                colors = colors,
                textStyle = textStyle,
                enabled = enabled,
                selected = selected,
            )

            is TextAndIconSegment -> TextAndIcon(
                segment = item,
                colors = colors,
                textStyle = textStyle,
                enabled = enabled,
                selected = selected,
                spacing = 4.dp,
            )
        }
    }
}

@Composable
private fun RowOfItems(
    items: List<SegmentedControlItem>,
    selectedIndex: Int,
    spacing: Dp,
    enabled: Boolean,
    indicatorMode: SegmentIndicatorMode,
    textStyle: TextStyle,
    colors: SegmentedControlItemColors,
    onSelected: (Int) -> Unit,
    onItemPositioned: (PositionedItem) -> Unit,
) {
    // selectableGroup marks the row as one group of selectable items for accessibility. The
    // absolute arrangement keeps the left-to-right order and the gaps the same whatever the layout
    // direction.
    Row(
        modifier = Modifier
            .selectableGroup()
            .fillMaxHeight(),
        horizontalArrangement = Arrangement.Absolute.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        items.forEachIndexed { i, item ->
            val selected = i == selectedIndex
            // Only the selected item in MAGNIFY mode is scaled.
            val scale = indicatorMode == SegmentIndicatorMode.MAGNIFY && selected
            val textStyle = if (scale) {
                // A 14.sp style becomes 15.4.sp, so the magnified segment also measures wider and
                // reports a wider indicator.
                textStyle.copy(fontSize = textStyle.fontSize * 1.1f)
            } else textStyle

            // The control's enabled flag and the item's own isSegmentEnabled must both be true
            // before a segment responds to clicks or takes enabled colours.
            val itemEnabled = enabled && item.isSegmentEnabled
            // In EQUAL mode every item gets weight 1 with fill, so the space left after the gaps
            // is split evenly. For example, a 300 px row with three items at density 1 loses 32 px
            // to gaps and gives each item about 89 px. In MAGNIFY mode only the selected item is
            // weighted, so it takes all the leftover width while the others keep their natural
            // width. In any other mode no weight is applied.
            Item(
                item = item,
                enabled = itemEnabled,
                selected = selected,
                textStyle = textStyle,
                colors = colors,
                modifier = Modifier
                    .onGloballyPositioned { coord ->
                        if (selected && coord.isAttached) {
                            // The x value is positionInParent rounded to whole pixels, matching
                            // the indicator's offset inside the Box. If selectedIndex
                            // matches no item, nothing reports and the indicator keeps its last
                            // bounds.
                            onItemPositioned(
                                PositionedItem(coord.positionInParent().x.roundToInt(), coord.size.width),
                            )
                        }
                    }
                    .applyModifierWhen(
                        condition = indicatorMode == SegmentIndicatorMode.EQUAL || scale,
                    ) { modifier ->
                        modifier.weight(1f, true)
                    },
                onClick = { onSelected(i) },
            )
        }
    }
}
