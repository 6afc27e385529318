package coral.ui

/** The segmented control's indicator modes, as imported by screens from `coral.ui`. */
typealias SegmentIndicatorMode = SegmentedControlDefaults.SegmentIndicatorMode
