package heatpump.schedule.ui

/** Segment colours that are the same whatever the segment's zone state. */
internal typealias UniformSegmentColors = CommonSegmentColors
