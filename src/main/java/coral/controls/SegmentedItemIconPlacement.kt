package coral.controls

/** Where a segment's icon sits beside its title. */
enum class SegmentedItemIconPlacement {
    IconFirst,
    IconLast,
}
