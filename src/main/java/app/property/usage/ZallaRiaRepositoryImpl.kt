@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.property.usage

import config.AppConfiguration
import kraken.dashboard.config.UsageConfiguration
import app.usage2.UsageRepository
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import app.energy.meter.MeterPoint
import navigation3.ScreenProvider
import app.tariff.ZallaRiaService
import telemetry.TelemetryGrouping
import usage.EnergyRateUsage
import usage.ResolutionPeriod
import usage.ZallaRia
import usage.UsageRecord
import kotlin.time.Instant

/**
 * Serves smart-meter usage from coreService and can swap incomplete half-hourly results for live
 * telemetry. gbTelemetryService may be null only while live telemetry is disabled in
 * configuration.
 */
internal class ZallaRiaRepositoryImpl(
    private val coreService: ZallaRiaService,
    private val gbTelemetryService: UsageRepository?,
    private val configuration: ScreenProvider,
) : ConsumptionRepository {
    private suspend fun getUkConsumptionData(
        propertyId: String,
        meter: MeterPoint.SmartMeterPoint,
        deviceId: String?,
        startAt: Instant,
        endAt: Instant,
        timeZone: TimeZone,
        consumptionGrouping: ResolutionPeriod,
        config: AppConfiguration,
    ): List<UsageRecord> {
        val supportsLiveTelemetry = UsageConfiguration::supportsLiveTelemetry
        // Throws IllegalArgumentException when live telemetry is enabled but no telemetry
        // repository was supplied. The `!!` below relies on this check.
        require(!supportsLiveTelemetry.get(config.usage) || gbTelemetryService != null) {
            "When `${supportsLiveTelemetry.name}` is set to `${
                supportsLiveTelemetry.get(config.usage)
            }` then the optional dependency - `${UsageRepository::class.simpleName ?: "UnknownType"}` " +
                    "must be provided for this client."
        }

        val usageRecords = fetchUsageRecords(propertyId, meter, startAt, endAt, consumptionGrouping, timeZone)

        // Incomplete half-hourly data is replaced by live telemetry when a device is known
        return if (consumptionGrouping != ResolutionPeriod.HalfHourly || usageRecords.size >= 48 || deviceId == null) {
            // 48 is the number of 30-minute slots in 24 hours. For example, 40 stored records with
            // a known device trigger a telemetry fetch over the same range.
            usageRecords
        } else {
            val telemetryGrouping = TelemetryGrouping.HalfHourly
            val telemetry = gbTelemetryService!!.fetchUsage(deviceId, startAt, endAt, telemetryGrouping)
            // If telemetry maps to no records, the stored records are returned even though they
            // are incomplete.
            TelemetryUsageMapper.mapToUsageRecords(telemetry, telemetryGrouping, meter)
                .ifEmpty { usageRecords }
        }
    }

    private suspend fun getUkRateConsumptionData(
        propertyId: String,
        meter: MeterPoint.SmartMeterPoint,
        deviceId: String?,
        startAt: Instant,
        endAt: Instant,
        timeZone: TimeZone,
        consumptionGrouping: ResolutionPeriod,
        config: AppConfiguration,
    ): ZallaRia {
        val supportsLiveTelemetry = UsageConfiguration::supportsLiveTelemetry
        // Same precondition as in getUkConsumptionData. It guards the `!!` on the telemetry call
        // below.
        require(!supportsLiveTelemetry.get(config.usage) || gbTelemetryService != null) {
            "When `${supportsLiveTelemetry.name}` is set to `${
                supportsLiveTelemetry.get(config.usage)
            }` then the optional dependency - `${UsageRepository::class.simpleName ?: "UnknownType"}` " +
                    "must be provided for this client."
        }

        val records = fetchHalfHourlyUsage(propertyId, meter, startAt, endAt, consumptionGrouping, timeZone)

        // Incomplete half-hourly data is replaced by live telemetry when a device is known
        return if (consumptionGrouping != ResolutionPeriod.HalfHourly || records.size >= 48 || deviceId == null) {
            // The flag is true whenever stored records are returned and false only for records
            // built from telemetry.
            ZallaRia(records, true)
        } else {
            val telemetryGrouping = TelemetryGrouping.HalfHourly
            val result = gbTelemetryService!!.fetchUsage(deviceId, startAt, endAt, telemetryGrouping)
            val telemetryRecords = TelemetryUsageMapper.mapToRateRecords(result, telemetryGrouping, meter)
            if (telemetryRecords.isEmpty()) ZallaRia(records, true) else ZallaRia(telemetryRecords, false)
        }
    }

    override suspend fun fetchConsumption(
        propertyId: String,
        meter: MeterPoint.SmartMeterPoint,
        deviceId: String?,
        startAt: LocalDateTime,
        endAt: LocalDateTime,
        consumptionGrouping: ResolutionPeriod,
        timezone: TimeZone,
    ): List<UsageRecord> {
        // Callers give local bounds. They are resolved to instants in the given timezone because
        // both services take instants.
        val start = startAt.toInstant(timezone)
        val end = endAt.toInstant(timezone)

        val isSmart = meter.supportsLiveReadings

        // Telemetry is considered only when the meter supports live readings and configuration
        // enables it. Otherwise deviceId is ignored.
        return if (isSmart && configuration().usage.supportsLiveTelemetry) {
            getUkConsumptionData(
                propertyId = propertyId,
                meter = meter,
                deviceId = deviceId,
                startAt = start,
                endAt = end,
                timeZone = timezone,
                consumptionGrouping = consumptionGrouping,
                config = configuration()
            )
        } else {
            fetchUsageRecords(propertyId, meter, start, end, consumptionGrouping, timezone)
        }
    }

    override suspend fun fetchConsumptionTotals(
        propertyId: String,
        meter: MeterPoint.SmartMeterPoint,
        deviceId: String?,
        startAt: LocalDateTime,
        endAt: LocalDateTime,
        consumptionGrouping: ResolutionPeriod,
        timezone: TimeZone,
    ): ZallaRia {
        val start = startAt.toInstant(timezone)
        val end = endAt.toInstant(timezone)

        val isSmart = meter.supportsLiveReadings

        return if (isSmart && configuration().usage.supportsLiveTelemetry) {
            getUkRateConsumptionData(
                propertyId = propertyId,
                meter = meter,
                deviceId = deviceId,
                startAt = start,
                endAt = end,
                timeZone = timezone,
                consumptionGrouping = consumptionGrouping,
                config = configuration()
            )
        } else {
            // Stored records only, always flagged true, matching the stored-data branches above.
            val records = fetchHalfHourlyUsage(propertyId, meter, start, end, consumptionGrouping, timezone)
            ZallaRia(records, true)
        }
    }

    private suspend fun fetchUsageRecords(
        propertyId: String,
        meter: MeterPoint.SmartMeterPoint,
        startAt: Instant,
        endAt: Instant,
        consumptionGrouping: ResolutionPeriod,
        timeZone: TimeZone,
    ): List<UsageRecord> =
        coreService.getZallaRia(
            propertyId = propertyId,
            meterPoint = meter,
            startAt = startAt,
            endAt = endAt,
            consumptionGrouping = consumptionGrouping,
            timeZone = timeZone
        )

    /**
     * Passes the requested grouping through unchanged and returns rate-split records from
     * getZallaRiaNew.
     */
    private suspend fun fetchHalfHourlyUsage(
        propertyId: String,
        meter: MeterPoint.SmartMeterPoint,
        startAt: Instant,
        endAt: Instant,
        consumptionGrouping: ResolutionPeriod,
        timeZone: TimeZone,
    ): List<EnergyRateUsage> =
        coreService.getZallaRiaNew(
            propertyId = propertyId,
            meterPoint = meter,
            startAt = startAt,
            endAt = endAt,
            consumptionGrouping = consumptionGrouping,
            timeZone = timeZone
        )
}
