package app.schedule

/** Checks [segment] against the segments of its day; see [computeSelectionValidity]. */
fun validateSegment(segment: ScheduleSegment, currentSegments: List<ScheduleSegment>): ValidationResult =
    segment.computeSelectionValidity(currentSegments)
