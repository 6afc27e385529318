/*
 * Turns the OEES meters query result into MeterPoint values. Electricity supply points become
 * smart points and gas supply points become non-smart ones. Every electricity point is listed
 * before every gas point. Each point's id becomes the MeterPointId and its cups value becomes the
 * supplyPointId. No point gets a physical ID, and every point meters import only.
 */
package app.meter

import app.energy.meters.GetMetersForPropertyQuery
import app.energy.meter.FlowDirection
import app.energy.meter.MeterPoint
import app.energy.meter.MeterPointId
import kotlinx.datetime.DateTimePeriod
import utility.consumption.UtilityResource

private fun mapElectricityPoint(point: GetMetersForPropertyQuery.ElectricitySupplyPoint): MeterPoint {
    // A point with no id aborts the whole mapping with IllegalStateException instead of being
    // skipped.
    val supplyPointId = point.id ?: error("Nimbus ID of OEES supply point was null.")
    return MeterPoint.SmartMeterPoint(
        id = MeterPointId(supplyPointId),
        supplyPointId = point.cups,
        physicalId = null,
        meteredResource = UtilityResource.Electricity,
        allowsManualMeterReadings = false,
        allowsMeterReadingHistory = false,
        allowsMeterUsageHistory = false,
        meteredDirections = setOf(FlowDirection.Import),
        supportsLiveReadings = false,
        minimumReadingInterval = DateTimePeriod(
            hours = 1
        ),
        reportingDelay = DateTimePeriod(
            days = 3
        )
    )
}
private fun mapGasPoint(point: GetMetersForPropertyQuery.GasSupplyPoint): MeterPoint {
    val supplyPointId = point.id ?: error("Nimbus ID of OEES supply point was null.")
    return MeterPoint.DumbMeterPoint(
        id = MeterPointId(supplyPointId),
        supplyPointId = point.cups,
        physicalId = null,
        meteredResource = UtilityResource.Gas,
        allowsMeterReadingHistory = false,
        allowsMeterUsageHistory = false,
        meteredDirections = setOf(FlowDirection.Import)
    )
}

/**
 * A null property or a null list counts as empty. For example, 2 electricity points with a null
 * gas list give a list of just those 2.
 */
fun GetMetersForPropertyQuery.Data.mapOeesMeterPoints() =
        (property?.electricitySupplyPointList?.map(::mapElectricityPoint) ?: listOf()) +
        (property?.gasSupplyPointList?.map(::mapGasPoint) ?: listOf())
