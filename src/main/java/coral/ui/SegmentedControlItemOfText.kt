package coral.ui

/** A segment that shows only [text]: `SegmentedControlItem("Heating")`. */
fun SegmentedControlItem(text: String): SegmentedControlDefaults.SegmentedControlItem =
    SegmentedControlDefaults.SegmentedControlItem.TextOnlySegment(text = text)
