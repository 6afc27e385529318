package app.reading

import kotlin.time.Instant

/**
 * One reading of a device's live telemetry: the energy [consumption] (in watt-hours) measured up
 * to [timestamp], and the [demand] (in watts) at that moment, when the device reported one.
 */
interface UsageReading {
    val timestamp: Instant
    val consumption: Double
    val demand: Double?
}
