package app.telemetry

import app.kraken.selection.KrakenSelectionRepository
import app.property.usage.TelemetryRepository
import app.reading.CostUsageReading
import app.reading.SampleInterval
import app.reading.UsageReading
import app.usage2.UsageRepository
import energy.octopus.network.model.TelemetryGrouping
import telemetry.TelemetryRateRecord
import telemetry.TelemetryRecord
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Instant

/**
 * Live readings from the telemetry service: each telemetry bucket becomes one reading stamped at
 * the bucket's end, its energy (watt-hours) as the consumption and the bucket's average power
 * (watts) as the demand; a bucket with a rate also carries that cost.
 */
class TelemetryRepositoryImpl(
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val ukTelemetryService: UsageRepository,
) : TelemetryRepository {

    override suspend fun fetchReadings(
        deviceId: String,
        from: Instant,
        to: Instant,
        sampleInterval: SampleInterval,
    ): List<UsageReading> {
        val grouping = sampleInterval.toTelemetryGrouping()
        val duration = sampleInterval.toDuration()
        return ukTelemetryService.fetchUsage(deviceId, from, to, grouping).map { it.toUsageReading(duration) }
    }

    private data class TelemetryUsageReading(
        override val timestamp: Instant,
        override val consumption: Double,
        override val demand: Double?,
    ) : UsageReading

    private fun TelemetryRecord.toUsageReading(duration: Duration): UsageReading {
        val endAt = startAt + duration
        // Watt-hours over the bucket divided by its length in hours gives the average watts.
        val demand = value / (duration.inWholeMilliseconds / 3_600_000.0)
        return if (this is TelemetryRateRecord) {
            CostUsageReading(endAt, value, demand, CostUsageReading.Cost(rate.value, rate.includesTax))
        } else {
            TelemetryUsageReading(endAt, value, demand)
        }
    }

    private fun SampleInterval.toTelemetryGrouping(): TelemetryGrouping = when (this) {
        SampleInterval.TenSeconds -> TelemetryGrouping.TenSeconds
        SampleInterval.OneMinute -> TelemetryGrouping.OneMinute
    }

    private fun SampleInterval.toDuration(): Duration = when (this) {
        SampleInterval.TenSeconds -> 10.seconds
        SampleInterval.OneMinute -> 1.minutes
    }
}
