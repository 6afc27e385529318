/*
 * Turns the property query result into a flat list of meter points, electricity first and gas
 * after, each metering import only and with manual readings and history off. Electricity points
 * become smart or dumb depending on the smart flag, while gas points are always dumb. A missing
 * id, pod or pdr throws IllegalStateException from checkNotNull, so one bad entry fails the whole
 * list.
 */
package app.meter

import app.energy.meter.FlowDirection
import app.energy.meter.MeterPoint
import app.energy.meter.MeterPointId
import app.meterreadings.GetMetersForPropertyQuery
import kotlinx.datetime.DateTimePeriod
import utility.consumption.UtilityResource

private fun GetMetersForPropertyQuery.ElectricitySupplyPoint.toMeterPoint(): MeterPoint =
    if (isSmartMeter == true) {
        // Smart electricity points allow readings at most once a day, arriving two days late, with
        // live readings off.
        MeterPoint.SmartMeterPoint(
            id = MeterPointId(checkNotNull(id) { "Kraken id cannot be null" }),
            supplyPointId = checkNotNull(pod) { "POD cannot be null" },
            physicalId = null,
            meteredResource = UtilityResource.Electricity,
            allowsManualMeterReadings = false,
            allowsMeterReadingHistory = false,
            allowsMeterUsageHistory = false,
            meteredDirections = setOf(FlowDirection.Import),
            supportsLiveReadings = false,
            minimumReadingInterval = DateTimePeriod(days = 1),
            reportingDelay = DateTimePeriod(days = 2),
        )
    } else {
        MeterPoint.DumbMeterPoint(
            id = MeterPointId(checkNotNull(id) { "Kraken id cannot be null" }),
            supplyPointId = checkNotNull(pod) { "POD cannot be null" },
            physicalId = null,
            meteredResource = UtilityResource.Electricity,
            allowsMeterReadingHistory = false,
            allowsMeterUsageHistory = false,
            meteredDirections = setOf(FlowDirection.Import),
        )
    }

/**
 * Gas points take their supply point id from pdr rather than pod.
 */
private fun GetMetersForPropertyQuery.GasSupplyPoint.toGasMeterPoint(): MeterPoint.DumbMeterPoint =
    MeterPoint.DumbMeterPoint(
        id = MeterPointId(checkNotNull(id) { "Kraken id cannot be null" }),
        supplyPointId = checkNotNull(pdr) { "PDR cannot be null" },
        physicalId = null,
        meteredResource = UtilityResource.Gas,
        allowsMeterReadingHistory = false,
        allowsMeterUsageHistory = false,
        meteredDirections = setOf(FlowDirection.Import),
    )

fun GetMetersForPropertyQuery.Data.toMeterPoints() =
    buildList {
        // A null property or null list adds nothing, so an empty result gives an empty list rather
        // than an error.
        property
            ?.electricitySupplyPointsSnapshot
            ?.forEach { add(it.toMeterPoint()) }

        property
            ?.gasSupplyPoints
            ?.forEach { add(it.toGasMeterPoint()) }
    }
