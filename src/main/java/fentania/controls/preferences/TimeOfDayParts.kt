package fentania.controls.preferences

import time.TimeOfDay

/* The parts of a time and of a time range under the names the time preference editor reads. */

internal fun TimeOfDay.hour(): Int = hour

internal fun TimeOfDay.minute(): Int = minute

/** The range's first time. */
internal val ClosedRange<TimeOfDay>.first: TimeOfDay get() = start

/** The range's last time. */
internal val ClosedRange<TimeOfDay>.second: TimeOfDay get() = endInclusive
