/*
 * Two suspend extensions on ZallaRiaService that call its own methods of the same name, passing
 * meterPoint as meter and timeZone as timezone. Every other argument and the result pass through
 * unchanged. getZallaRia returns UsageRecord lists.
 */
package app.property.usage

import app.energy.meter.MeterPoint
import app.tariff.ZallaRiaService
import kotlinx.datetime.TimeZone
import kotlin.time.Instant
import usage.EnergyRateUsage
import usage.ResolutionPeriod
import usage.UsageRecord

/* The smart meter's usage from [ZallaRiaService], with the meter as meterPoint and the zone as timeZone. */

internal suspend fun ZallaRiaService.getZallaRia(
    propertyId: String,
    meterPoint: MeterPoint.SmartMeterPoint,
    startAt: Instant,
    endAt: Instant,
    consumptionGrouping: ResolutionPeriod,
    timeZone: TimeZone,
): List<UsageRecord> = getZallaRia(
    propertyId = propertyId,
    meter = meterPoint,
    startAt = startAt,
    endAt = endAt,
    consumptionGrouping = consumptionGrouping,
    timezone = timeZone,
)

/**
 * Forwards the same way as getZallaRia, but the service method it calls returns EnergyRateUsage
 * lists.
 */
internal suspend fun ZallaRiaService.getZallaRiaNew(
    propertyId: String,
    meterPoint: MeterPoint.SmartMeterPoint,
    startAt: Instant,
    endAt: Instant,
    consumptionGrouping: ResolutionPeriod,
    timeZone: TimeZone,
): List<EnergyRateUsage> = getZallaRiaNew(
    propertyId = propertyId,
    meter = meterPoint,
    startAt = startAt,
    endAt = endAt,
    consumptionGrouping = consumptionGrouping,
    timezone = timeZone,
)
