/*
 * Maps each meter point of the property into a smart electricity meter point that meters both
 * import and export, with half-hourly readings reported two days late.
 */
package app.meter

import app.billing.graphql.GetMetersForPropertyQuery
import app.energy.meter.FlowDirection
import app.energy.meter.MeterPoint
import app.energy.meter.MeterPointId
import kotlinx.datetime.DateTimePeriod
import utility.consumption.UtilityResource

fun GetMetersForPropertyQuery.Data.toMeterPoints(): List<MeterPoint.SmartMeterPoint> {
    // A null property throws IllegalStateException, whereas a null meter list falls back to an
    // empty list below.
    val property = property ?: error("Property was null.")
    return property.meterPoints?.map {
        // A null id throws, failing the whole mapping.
        MeterPoint.SmartMeterPoint(
            id = MeterPointId(it.id ?: error("NZ Kraken meter id was null.")),
            supplyPointId = it.marketIdentifier,
            physicalId = null,
            meteredResource = UtilityResource.Electricity,
            allowsManualMeterReadings = false,
            allowsMeterReadingHistory = false,
            allowsMeterUsageHistory = false,
            meteredDirections = setOf(FlowDirection.Import, FlowDirection.Export),
            supportsLiveReadings = false,
            minimumReadingInterval = DateTimePeriod(minutes = 30),
            reportingDelay = DateTimePeriod(days = 2),
        )
    } ?: emptyList()
}
