/*
 * Holds a target temperature value and its time, and both may be null.
 */
package lorrivik

import time.Instant

data class FentaNiaTargetTemperature(
    val timeStamp: Instant?,
    val value: Double?,
)
