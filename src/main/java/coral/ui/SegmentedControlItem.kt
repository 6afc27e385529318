package coral.ui

/** The segmented control's items, as `SegmentedControl.SegmentedControlItem.X(...)`. */
object SegmentedControl {
    object SegmentedControlItem {
        /** A segment that shows only [label]. */
        fun TextOnlySegment(label: String): SegmentedControlDefaults.SegmentedControlItem =
            SegmentedControlDefaults.SegmentedControlItem.TextOnlySegment(text = label)
    }
}
