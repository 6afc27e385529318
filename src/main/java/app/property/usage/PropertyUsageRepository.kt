package app.property.usage

import app.reading.SampleInterval
import app.reading.UsageReading
import kotlin.time.Instant

/**
 * Live readings of a property's smart-meter device, for the live usage chart.
 */
interface PropertyUsageRepository {
    /** The device's readings between [from] and [to], one per [sampleInterval]. */
    suspend fun fetchReadings(
        deviceId: String,
        from: Instant,
        to: Instant,
        sampleInterval: SampleInterval,
    ): List<UsageReading>
}

/** The name the dependency graph provides the live readings under. */
typealias TelemetryRepository = PropertyUsageRepository
