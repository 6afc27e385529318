/*
 * Maps the OEFR meters query into one MeterPoint per supply point edge that has a node. Each
 * node's meter point gets its resource from its electricity or gas fragment, and isSmartMeter
 * decides whether it becomes a smart or a non-smart point. The node's id becomes the MeterPointId,
 * while the meter point's own id becomes the supplyPointId.
 */
package app.meter

import app.agreements.GetMetersForPropertyQuery
import app.energy.meter.FlowDirection
import app.energy.meter.MeterPoint
import app.energy.meter.MeterPointId
import kotlinx.datetime.DateTimePeriod
import utility.consumption.UtilityResource

private fun mapOefrMeterPoint(
    point: app.agreements.GetMetersForPropertyQuery.MeterPoint,
    supplyPointId: String
): MeterPoint {
    // Electricity is tested first, so a point that carries both fragments maps as Electricity. A
    // point with neither throws IllegalStateException and aborts the whole list.
    val resource = when {
        point.onElectricityMeterPoint != null -> UtilityResource.Electricity
        point.onGasMeterPoint != null -> UtilityResource.Gas
        else -> error("OEFR MeterPoint ${point.id} has neither gas nor electricity information.")
    }
    // Only the gas fragment supplies a serial, so a point without a gas fragment gets a null
    // physicalId.
    val serial = point.onGasMeterPoint?.serial

    return if (point.isSmartMeter) {
        MeterPoint.SmartMeterPoint(
            id = MeterPointId(supplyPointId),
            supplyPointId = point.id,
            physicalId = serial,
            meteredResource = resource,
            allowsManualMeterReadings = false,
            allowsMeterReadingHistory = false,
            allowsMeterUsageHistory = false,
            meteredDirections = setOf(FlowDirection.Import),
            supportsLiveReadings = false,
            minimumReadingInterval = when (resource) {
                // A smart electricity meter can be read every 30 minutes, but a smart gas meter
                // only monthly; both have a 2-day reporting delay.
                UtilityResource.Electricity -> DateTimePeriod(
                    minutes = 30
                )
                UtilityResource.Gas -> DateTimePeriod(
                    months = 1
                )
                else -> error("Unsupported resource type $resource.")
            },
            reportingDelay = DateTimePeriod(
                days = 2
            )
        )
    } else {
        MeterPoint.DumbMeterPoint(
            id = MeterPointId(supplyPointId),
            supplyPointId = point.id,
            physicalId = serial,
            meteredResource = resource,
            allowsMeterReadingHistory = false,
            allowsMeterUsageHistory = false,
            meteredDirections = setOf(FlowDirection.Import)
        )
    }
}

/**
 * Translates the supply point edges of the property into meter points.
 * Edges without a node are skipped.
 */
fun GetMetersForPropertyQuery.Data.mapOefrMeterPoints(): List<MeterPoint> {
    // A null property or a null supplyPoints connection gives an empty list.
    return property?.supplyPoints?.edgesFilterNotNull()?.mapNotNull { edge ->
        edge.node?.let { node ->
            mapOefrMeterPoint(node.meterPoint, node.id)
        }
    } ?: listOf()
}
