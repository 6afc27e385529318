/*
 * Pairs a FentaNiaHeatPumpState with the time it was observed, and both may be null.
 */
package lorrivik

import time.Instant

data class FentaNiaHeatPumpActivity(
    val timeStamp: Instant?,
    val value: FentaNiaHeatPumpState?,
)
