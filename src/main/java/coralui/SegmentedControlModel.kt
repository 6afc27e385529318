package coralui

import coral.ui.SegmentedControlDefaults.SegmentedControlItem

/**
 * Builders of the segments a [coral.ui.SegmentedControl] shows.
 */
object SegmentedControlModel {
    object Segment {
        /** A segment showing [text]; it can be picked only when [isSegmentEnabled]. */
        fun Text(text: String, isSegmentEnabled: Boolean = true): SegmentedControlItem =
            SegmentedControlItem.TextOnlySegment(text = text, isSegmentEnabled = isSegmentEnabled)
    }
}
