/*
 * Holds one temperature reading with its time and zone, each of which may be null.
 */
package lorrivik

import time.Instant

data class FentaNiaCurrentTemperature(
    val timeStamp: Instant?,
    val value: Double?,
    val zone: String?,
)
