/*
 * Maps the property query data into smart electricity meter points with half-hourly readings and
 * no reporting delay. A null property or supply point list yields an empty list, while a null id
 * throws IllegalStateException.
 */
package app.meter

import app.energy.meter.FlowDirection
import app.energy.meter.MeterPoint
import app.energy.meter.MeterPointId
import app.graphql.operations.GetMetersForPropertyQuery
import kotlinx.datetime.DateTimePeriod
import utility.consumption.UtilityResource

fun GetMetersForPropertyQuery.GetMetersForPropertyData.toMeterPoints() =
    buildList {
        property?.getElectricitySupplyPoints()?.forEach {
            add(it.toMeterPoint())
        }
    }

/**
 * Every point is treated as smart, and spin is passed through as the supply point id without a
 * null check.
 */
private fun GetMetersForPropertyQuery.GetMetersForPropertyElectricitySupplyPoint.toMeterPoint() =
    MeterPoint.SmartMeterPoint(
        id = MeterPointId(checkNotNull(id) { "OEJP Kraken ID was null." }),
        supplyPointId = spin,
        physicalId = null,
        meteredResource = UtilityResource.Electricity,
        allowsManualMeterReadings = false,
        allowsMeterReadingHistory = false,
        allowsMeterUsageHistory = false,
        meteredDirections = setOf(FlowDirection.Import),
        supportsLiveReadings = false,
        minimumReadingInterval = DateTimePeriod(minutes = 30),
        reportingDelay = DateTimePeriod(days = 0),
    )
