/*
 * Maps the meter points of a GetMetersForPropertyQuery result into electricity SmartMeterPoint
 * values, giving every one the same fixed capabilities.
 */
package app.meter

import app.electricity.query.GetMetersForPropertyQuery
import app.energy.meter.FlowDirection
import app.energy.meter.MeterPoint
import app.energy.meter.MeterPointId
import kotlinx.datetime.DateTimePeriod
import utility.consumption.UtilityResource

/**
 * A null property, or a null from copyMeterPoints, gives an empty list. Each point keeps its id
 * and esiId, and is given import and export directions, a 15-minute interval and a 2-day delay.
 */
fun GetMetersForPropertyQuery.GetMetersForPropertyData.toBillItems(): List<MeterPoint.SmartMeterPoint> =
    property?.copyMeterPoints()?.map { meterPoint ->
        MeterPoint.SmartMeterPoint(
            id = MeterPointId(meterPoint.id),
            supplyPointId = meterPoint.esiId,
            physicalId = null,
            meteredResource = UtilityResource.Electricity,
            allowsManualMeterReadings = false,
            allowsMeterReadingHistory = false,
            allowsMeterUsageHistory = false,
            meteredDirections = setOf(FlowDirection.Import, FlowDirection.Export),
            supportsLiveReadings = false,
            minimumReadingInterval = DateTimePeriod(minutes = 15),
            reportingDelay = DateTimePeriod(days = 2),
        )
    } ?: emptyList()
