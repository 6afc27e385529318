/*
 * Pairs a HeatPumpMode with the time it was observed, and both may be null.
 */
package lorrivik

import time.Instant
import heatpump.model.HeatPumpMode

data class FentaNiaHeatPumpMode(
    val timeStamp: Instant?,
    val value: HeatPumpMode?,
)
