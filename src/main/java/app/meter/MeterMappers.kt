/*
 * Turns GraphQL query data into meter domain objects. The two register mappers give each non-null
 * register a GermanMeterPoint, using its first reading edge as the last reading. The property
 * mapper builds electricity points, then gas points, and drops any supply point whose number,
 * meter, meter id or meter number is null. Missing data at any level gives an empty list instead
 * of an error.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.meter

import kotlinx.datetime.DateTimePeriod
import app.energy.graphql.GetElectricityMeterRegistersQuery
import app.energy.graphql.GetGasMeterRegistersQuery
import app.energy.graphql.MetersForPropertyQuery
import app.energy.meter.FlowDirection
import app.energy.meter.MeterLastReading
import app.energy.meter.MeterPoint
import app.energy.meter.MeterPoint2
import app.energy.meter.MeterPointId
import utility.consumption.UtilityResource

/**
 * Only the first reading edge is used; a register with no readings or no edges gets a null
 * lastReading, and null registers or a null register list give an empty result.
 */
fun GetElectricityMeterRegistersQuery.Data.toElectricityRegisters(): List<MeterPoint2> {
    return this.electricityMeterReadingsByRegister?.registers?.filterNotNull()?.map { register ->
        val lastReadingNode = register.readings?.edges?.firstOrNull()?.node
        val lastReading =
            lastReadingNode?.let { MeterLastReading(lastReadingNode.value, lastReadingNode.readAt) }
        MeterPoint2.GermanMeterPoint(
            lastReading = lastReading,
            activeFrom = register.activeFrom,
            activeTo = register.activeTo,
            obisCode = register.obisCode
        )
    }.orEmpty()
}

fun GetGasMeterRegistersQuery.Data.toGasRegisters(): List<MeterPoint2> {
    return gasMeterReadingsByRegister?.registers?.filterNotNull()?.map { register ->
        val lastReadingNode = register.readings?.edges?.firstOrNull()?.node
        val lastReading =
            lastReadingNode?.let { MeterLastReading(lastReadingNode.value, lastReadingNode.readAt) }
        MeterPoint2.GermanMeterPoint(
            lastReading = lastReading,
            activeFrom = register.activeFrom,
            activeTo = register.activeTo,
            obisCode = register.obisCode
        )
    }.orEmpty()
}

/**
 * Any null among maloNumber, meter, meter id and meter number returns null, which the mapNotNull
 * in toMeterPoints turns into a skipped entry.
 */
private fun MetersForPropertyQuery.ElectricityMalo.toElectricityPoint(): MeterPoint? {
    val maloNumber = maloNumber ?: return null
    val meter = meter ?: return null
    val meterId = meter.id ?: return null
    val meterNumber = meter.number ?: return null
    // Only an explicit true picks a smart meter; false and null both fall through to
    // DumbMeterPoint.
    if (meter.shouldReceiveSmartMeterData == true) {
        // Smart meters allow manual readings but no usage history. With DateTimePeriod's years,
        // months, days, hours order, (0, 0, 0, 1) is a one-hour minimum reading interval and (0,
        // 0, 1) is a one-day reporting delay.
        return MeterPoint.SmartMeterPoint(
            id = MeterPointId(meterId),
            supplyPointId = maloNumber,
            physicalId = meterNumber,
            meteredResource = UtilityResource.Electricity,
            allowsManualMeterReadings = true,
            allowsMeterReadingHistory = true,
            allowsMeterUsageHistory = false,
            meteredDirections = setOf(FlowDirection.Import),
            supportsLiveReadings = false,
            minimumReadingInterval = DateTimePeriod(0, 0, 0, 1),
            reportingDelay = DateTimePeriod(0, 0, 1)
        )
    } else {
        // Unlike smart meters, dumb electricity meters report usage history.
        return MeterPoint.DumbMeterPoint(
            id = MeterPointId(meterId),
            supplyPointId = maloNumber,
            physicalId = meterNumber,
            meteredResource = UtilityResource.Electricity,
            allowsMeterReadingHistory = true,
            allowsMeterUsageHistory = true,
            meteredDirections = setOf(FlowDirection.Import),
        )
    }
}

/**
 * Gas is always mapped to a dumb import-only meter without usage history. The null checks match
 * the electricity mapper.
 */
private fun MetersForPropertyQuery.GasMalo.toGasPoint(): MeterPoint? {
    val maloNumber = maloNumber ?: return null
    val meter = meter ?: return null
    val meterId = meter.id ?: return null
    val meterNumber = meter.number ?: return null
    return MeterPoint.DumbMeterPoint(
        id = MeterPointId(meterId),
        supplyPointId = maloNumber,
        physicalId = meterNumber,
        meteredResource = UtilityResource.Gas,
        allowsMeterReadingHistory = true,
        allowsMeterUsageHistory = false,
        meteredDirections = setOf(FlowDirection.Import),
    )
}

/**
 * Electricity points always come before gas points. A null property, null malo lists or null list
 * entries just add nothing, e.g. two valid electricity malos and one gas malo with a null meter
 * give two points.
 */
fun MetersForPropertyQuery.MetersForPropertyData.toMeterPoints(): List<MeterPoint> {
    val electricity = property?.electricityMalos
        ?.mapNotNull { it?.toElectricityPoint() }
        .orEmpty()
    val gas = property?.gasMalos
        ?.mapNotNull { it?.toGasPoint() }
        .orEmpty()
    return electricity + gas
}
