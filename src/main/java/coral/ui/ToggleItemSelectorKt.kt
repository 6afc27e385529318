/*
 * Turns lists of ToggleItem into selectable controls in two styles. DimmedToggleItemSelector lays
 * the items out in a lazy row of separately backgrounded chips, each drawn by Item.
 * ToggleItemSelector hands the whole list to SegmentedControl. Both convert the caller's
 * SwitchColors with toDefaultSwitchColors. Both map each ToggleItem through toListItem, which
 * picks the segment kind from the item's layout and throws when a layout that needs an icon has
 * none.
 */
package coral.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import coral.ui.SegmentedControlDefaults.SegmentIndicatorMode
import coral.ui.SegmentedControlDefaults.SegmentedControlItem
import coral.ui.SegmentedControlDefaults.SegmentedControlItem.SegmentIcon
import coral.ui.SegmentedControlDefaults.SegmentedControlItem.SegmentIconOrder

/**
 * Shows [items] as a row of separately drawn items, highlighting the one at [selectedIndex].
 */
@Composable
fun DimmedToggleItemSelector(
    items: List<ToggleItem>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    switchColors: SwitchColors = SwitchColorsDefaults.dimmedColors(),
    textStyle: TextStyle = CoralTheme.typography.body,
    onSelected: (index: Int) -> Unit,
) {
    val defaultColors = switchColors.toDefaultSwitchColors()
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Keys come from the item position, so items with the same text still get distinct keys.
        items(
            count = items.size,
            key = { index -> index },
        ) { index ->
            val item = items[index]
            val isSelected = index == selectedIndex
            // The selected chip gets the border colour and the others get the content colour. For
            // example, with three items and selectedIndex 1, only the middle chip differs; an
            // out-of-range index leaves every chip unselected.
            val border = if (isSelected) defaultColors.borderColor(enabled) else defaultColors.contentColor(enabled)
            Item(
                modifier = Modifier
                    .background(color = border, shape = CoralTheme.shapes.medium)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                item = item.toListItem(),
                enabled = enabled,
                selected = isSelected,
                textStyle = textStyle,
                colors = defaultColors,
            ) {
                // Reports the item's position, not its text.
                onSelected(index)
            }
        }
    }
}

/**
 * Shows all items as one segmented control; a null indicatorMode is treated like the EQUAL
 * default.
 */
@Composable
fun ToggleItemSelector(
    items: List<ToggleItem>,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
    indicatorMode: SegmentIndicatorMode? = SegmentIndicatorMode.EQUAL,
    enabled: Boolean = true,
    switchColors: SwitchColors = SwitchColorsDefaults.colors(),
    onSelected: (index: Int) -> Unit,
) {
    // Every item is converted on each call, so an item without a required icon throws here, before
    // SegmentedControl runs.
    val listItems = items.map { it.toListItem() }
    val defaultColors = switchColors.toDefaultSwitchColors()
    SegmentedControl(
        modifier = modifier,
        items = listItems,
        selectedIndex = selectedIndex,
        indicatorMode = indicatorMode ?: SegmentIndicatorMode.EQUAL,
        enabled = enabled,
        colors = defaultColors,
        onSelected = onSelected
    )
}

private fun ToggleItem.toListItem(): SegmentedControlItem {
    // iconComposable wins whenever present; iconResource is used only without one, and neither
    // gives null.
    fun ToggleItem.toIconSpec(): SegmentIcon? {
        var icon: SegmentIcon? = null
        iconComposable?.let { icon = SegmentIcon.ContentIcon(it) }
        if (icon == null && iconResource != null) {
            // The item's text doubles as the resource icon's label.
            icon = SegmentIcon.ResIcon(label = text, resource = iconResource)
        }
        return icon
    }

    return when (toggleType) {
        ToggleItemLayout.IconOnly -> {
            val icon = toIconSpec()
            // Throws IllegalStateException when neither icon source is set.
            checkNotNull(icon) { "IconOnly items should have an icon" }
            SegmentedControlItem.IconOnlySegment(icon = icon, testTag = testTag)
        }

        // Icon fields and order are ignored for this layout.
        ToggleItemLayout.TextOnly -> {
            SegmentedControlItem.TextOnlySegment(text = text, testTag = testTag)
        }

        ToggleItemLayout.IconAndText -> {
            val icon = toIconSpec()
            // IconFirst maps to IconStart and IconLast maps to IconEnd.
            val order = when (order) {
                IconPosition.IconFirst -> SegmentIconOrder.IconStart
                IconPosition.IconLast -> SegmentIconOrder.IconEnd
            }
            checkNotNull(icon) { "IconAndText items should have an icon" }
            SegmentedControlItem.TextAndIconSegment(text = text, icon = icon, order = order, testTag = testTag)
        }
    }
}
