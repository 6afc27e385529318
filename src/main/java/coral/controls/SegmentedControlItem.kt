/*
 * Builds one segmented control item from a title, an icon and two enums. The content enum picks
 * the item kind, and the placement enum sets the icon's side only for icon-and-text items.
 */
package coral.controls

import androidx.compose.runtime.Composable
import coral.ui.SegmentedControlDefaults.SegmentedControlItem.IconOnlySegment
import coral.ui.SegmentedControlDefaults.SegmentedControlItem.SegmentIcon.ContentIcon
import coral.ui.SegmentedControlDefaults.SegmentedControlItem.SegmentIconOrder
import coral.ui.SegmentedControlDefaults.SegmentedControlItem.TextAndIconSegment
import coral.ui.SegmentedControlDefaults.SegmentedControlItem.TextOnlySegment
import coral.ui.SegmentedControlDefaults.SegmentedControlItem as Item

/** A segment titled [title] with [icon], showing what [primaryDisplay] says, the icon placed by [orientation]. */
fun SegmentedControlItem(
    title: String,
    icon: @Composable () -> Unit,
    primaryDisplay: SegmentedItemContent,
    orientation: SegmentedItemIconPlacement,
): Item = when (primaryDisplay) {
    SegmentedItemContent.IconAndText -> TextAndIconSegment(
        text = title,
        icon = ContentIcon(icon),
        order = when (orientation) {
            SegmentedItemIconPlacement.IconFirst -> SegmentIconOrder.IconStart
            SegmentedItemIconPlacement.IconLast -> SegmentIconOrder.IconEnd
        },
    )
    // A text-only item ignores the icon and placement arguments.
    SegmentedItemContent.TextOnly -> TextOnlySegment(text = title)
    // An icon-only item ignores the title and placement arguments.
    SegmentedItemContent.IconOnly -> IconOnlySegment(icon = ContentIcon(icon))
}
