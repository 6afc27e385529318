package coral.controls

/** What a segment of the segmented control shows: its icon and title, only its title, or only its icon. */
enum class SegmentedItemContent {
    IconAndText,
    TextOnly,
    IconOnly,
}
