package telemetry

import usage.Cost
import kotlin.time.Instant

/**
 * One bucket of a device's telemetry: value is the energy read in watt-hours from startAt over one
 * interval of the requested grouping.
 */
open class TelemetryRecord(
    open val startAt: Instant,
    open val value: Double,
)

/** A telemetry bucket that also carries the rate charged for it. */
class TelemetryRateRecord(
    override val startAt: Instant,
    override val value: Double,
    val rate: Cost,
) : TelemetryRecord(startAt, value)
