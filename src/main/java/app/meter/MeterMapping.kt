/*
 * Turns Apollo query data into domain meter points and register models. findElectricityRanges and
 * findGasRanges find one device by its krakenId across all meter points and map its registers.
 * Each register is paired with a value from the device's most recent reading, and that value feeds
 * toReadingRanges, which builds the allowed reading ranges. toMeterPoints classifies every
 * electricity and gas meter of a property as smart or dumb.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.meter

import account.tariffcodes.GetElectricityMeterRegistersQuery
import account.tariffcodes.GetGasMeterRegistersQuery
import account.tariffcodes.GetMetersForPropertyQuery
import app.adapter3.ElectricityMeter
import app.adapter3.ElectricityRegisters
import app.adapter3.GasMeter
import app.adapter3.GasRegisters
import app.energy.meter.FlowDirection
import app.energy.meter.MeterLastReading
import app.energy.meter.MeterPoint
import app.energy.meter.MeterPoint.DumbMeterPoint
import app.energy.meter.MeterPoint.SmartMeterPoint
import app.energy.meter.MeterPointId
import app.energy.meter.MeterRegister
import app.energy.meter.MeterPoint2.UnitedKingdomMeterPoint
import kotlinx.datetime.DateTimePeriod
import utility.consumption.UtilityResource

/**
 * Flattens the meters of every electricity meter point and takes the first whose id equals
 * meterId.krakenId. It throws if the property is null, if no meter matches, or if the matching
 * meter has null electricityRegisters.
 */
fun GetElectricityMeterRegistersQuery.Data.findElectricityRanges(meterId: MeterPointId): List<MeterRegister> {
    val device = ((property ?: error("Property was null"))
        .electricityMeterPoints)
        ?.flatMap { it.meters ?: emptyList() }
        ?.find { it.id == meterId.krakenId }

    return device?.electricityRegisters?.toElectricityRanges()
        ?: error("Meter not found")
}

/**
 * Gas counterpart of findElectricityRanges, using the null-filtered lists, with the same failure
 * cases.
 */
fun GetGasMeterRegistersQuery.Data.findGasRanges(meterId: MeterPointId): List<MeterRegister> {
    val device = ((property ?: error("Property was null"))
        .gasMeterPointsFilterNotNull())
        ?.flatMap { it.metersFilterNotNull() ?: emptyList() }
        ?.find { it.id == meterId.krakenId }

    return device?.gasRegisters?.toGasRanges()
        ?: error("Meter not found")
}

/**
 * Every register receives the device-level lastReading and active dates. A null registers list
 * gives an empty list, and null entries are skipped.
 */
fun ElectricityRegisters.toElectricityRanges(): List<UnitedKingdomMeterPoint> =
    registers?.filterNotNull()?.map { register ->
        register.toElectricityRange(
            lastReading = lastReading,
            activeTo = activeTo,
            activeFrom = activeFrom,
        )
    } ?: emptyList()

/**
 * Gas counterpart of toElectricityRanges, with the same null handling.
 */
fun GasRegisters.toGasRanges(): List<UnitedKingdomMeterPoint> =
    registers?.filterNotNull()?.map { register ->
        register.toGasRange(
            lastReading = lastReading,
            activeTo = activeTo,
            activeFrom = activeFrom,
        )
    } ?: emptyList()

fun ElectricityRegisters.Register.toElectricityRange(
    lastReading: ElectricityRegisters.LastReading?,
    activeTo: kotlinx.datetime.LocalDate?,
    activeFrom: kotlinx.datetime.LocalDate?,
): UnitedKingdomMeterPoint {
    // Match by identifier when both sides have one, otherwise fall back to the register name
    val registerReading = lastReading?.edges
        ?.firstOrNull()
        ?.node
        ?.registers
        ?.filterNotNull()
        ?.firstOrNull { reading ->
            when {
                // Identifier matching wins whenever both sides have one. For example, reading
                // identifier "A" against register identifier "B" gives false even if the names are
                // equal.
                !reading.identifier.isNullOrBlank() && !identifier.isNullOrBlank() ->
                    reading.identifier == identifier
                // Only reached when either identifier is blank.
                !reading.name.isNullOrBlank() && !this.name.isNullOrBlank() ->
                    reading.name == this.name
                else -> false
            }
        }

    // Truncates toward zero, so 1234.9 becomes 1234. If there is no matching reading, the value is
    // 0.
    val lastRegisterValue = registerReading?.value?.toFloat()?.toInt() ?: 0
    // Null when no reading matched. readAt always comes from the first edge, the same node the
    // registers were read from.
    val reading = registerReading?.let {
        MeterLastReading(
            value = it.value,
            readAt = lastReading?.edges
                ?.firstOrNull()
                ?.node
                ?.readAt,
        )
    }

    // The truncated last value only matters when no usable expected ranges exist.
    val expectedRanges = toReadingRanges(expectedReadingRanges, lastRegisterValue)

    return UnitedKingdomMeterPoint(
        lastReading = reading,
        activeFrom = activeFrom,
        activeTo = activeTo,
        krakenId = id,
        identifier = identifier,
        name = this.name,
        expectedReadingRanges = expectedRanges,
    )
}

fun GasRegisters.Register.toGasRange(
    lastReading: GasRegisters.LastReading?,
    activeTo: kotlinx.datetime.LocalDate?,
    activeFrom: kotlinx.datetime.LocalDate?,
): UnitedKingdomMeterPoint {
    // Unlike electricity, gas matches only by identifier, with no name fallback. A register with a
    // null identifier never matches, so it gets value 0 and a null lastReading.
    val registerReading = lastReading?.edges
        ?.firstOrNull()
        ?.node
        ?.registers
        ?.firstOrNull { reading -> identifier != null && reading?.identifier == identifier }

    val lastRegisterValue = registerReading?.value?.toFloat()?.toInt() ?: 0
    val reading = registerReading?.let {
        MeterLastReading(
            value = it.value,
            readAt = lastReading?.edges
                ?.firstOrNull()
                ?.node
                ?.readAt,
        )
    }

    val expectedRanges = toReadingRanges(expectedReadingRanges, lastRegisterValue)

    return UnitedKingdomMeterPoint(
        lastReading = reading,
        activeFrom = activeFrom,
        activeTo = activeTo,
        krakenId = id,
        identifier = identifier,
        name = this.name,
        expectedReadingRanges = expectedRanges,
    )
}

// Falls back to a single open-ended range starting at the last value when no valid ranges are given
fun toReadingRanges(
    expectedReadingRanges: List<List<Int?>?>?,
    lastValue: Int,
): List<IntRange> {
    // Each entry must be a two-element list. A null start becomes 0 and a null end becomes
    // Int.MAX_VALUE.
    val expectedRanges = mutableListOf<IntRange>()

    if (expectedReadingRanges != null) {
        if (expectedReadingRanges.isNotEmpty()) {
            // For example, [[100, null], [5]] gives only 100..2147483647, because [5] has the
            // wrong size.
            expectedReadingRanges.forEach { range ->
                if (range != null && range.size == 2) {
                    val start = range[0] ?: 0
                    val end = range[1] ?: Integer.MAX_VALUE
                    expectedRanges += IntRange(start, end)
                }
            }
        }
    }

    // If lastValue is 1234 and nothing usable was given, the result is 1234..2147483647.
    if (expectedRanges.isEmpty()) {
        expectedRanges += IntRange(lastValue, Int.MAX_VALUE)
    }

    return expectedRanges
}

/**
 * Counts as smart if either a smart export or import device exists, or if hasAndAllowsHhReadings
 * is true. Throws if the meter point's mpan is null.
 */
private fun ElectricityMeter.toElectricityMeter(): MeterPoint {
    val smartMeter = smartExportElectricityMeter?.device
        ?: smartImportElectricityMeter?.device

    if (smartMeter != null || hasAndAllowsHhReadings == true) {
        return SmartMeterPoint(
            id = MeterPointId(id),
            supplyPointId = meterPoint.mpan!!,
            physicalId = serialNumber,
            meteredResource = UtilityResource.Electricity,
            allowsManualMeterReadings = true,
            allowsMeterReadingHistory = true,
            meteredDirections = setOf(
                if (smartExportElectricityMeter == null) {
                    // Direction depends on whether smartExportElectricityMeter itself is present,
                    // not its device, so a present export entry with a null device still yields
                    // Export.
                    FlowDirection.Import
                } else FlowDirection.Export
            ),
            allowsMeterUsageHistory = true,
            supportsLiveReadings = true,
            minimumReadingInterval = DateTimePeriod(minutes = 30),
            reportingDelay = DateTimePeriod(days = 1),
        )
    }

    // Dumb points omit manual readings, live readings, reading interval and reporting delay.
    return DumbMeterPoint(
        id = MeterPointId(id),
        supplyPointId = meterPoint.mpan!!,
        physicalId = serialNumber,
        meteredResource = UtilityResource.Electricity,
        allowsMeterReadingHistory = true,
        allowsMeterUsageHistory = true,
        meteredDirections = setOf(
            if (smartExportElectricityMeter == null) {
                FlowDirection.Import
            } else FlowDirection.Export
        ),
    )
}

private fun GasMeter.toGasMeter(): MeterPoint {
    // Fails with IllegalStateException rather than building a point without a supply id.
    val mprn = meterPoint.mprn ?: error("Gas meter with Zephyr ID $id has a null MPRN")

    // Gas is smart solely based on whether smartGasMeter is present. No half-hourly flag is
    // consulted.
    val smartMeter = smartGasMeter != null

    if (smartMeter) {
        return SmartMeterPoint(
            id = MeterPointId(id),
            supplyPointId = mprn,
            physicalId = serialNumber,
            meteredResource = UtilityResource.Gas,
            allowsManualMeterReadings = true,
            allowsMeterReadingHistory = true,
            meteredDirections = setOf(FlowDirection.Import),
            allowsMeterUsageHistory = true,
            supportsLiveReadings = true,
            minimumReadingInterval = DateTimePeriod(minutes = 30),
            reportingDelay = DateTimePeriod(days = 1),
        )
    }

    return DumbMeterPoint(
        id = MeterPointId(id),
        supplyPointId = mprn,
        physicalId = serialNumber,
        meteredResource = UtilityResource.Gas,
        allowsMeterReadingHistory = true,
        allowsMeterUsageHistory = true,
        meteredDirections = setOf(FlowDirection.Import),
    )
}

/**
 * The property null check runs once per fuel. Electricity points come first in the result, then
 * gas.
 */
fun GetMetersForPropertyQuery.Data.toMeterPoints(): List<MeterPoint> {
    val electricityMeters = (property ?: error("Property was null."))
        .electricityMeterPoints
        ?.flatMap { it.toElectricityMeters() }
        ?: emptyList()

    val gasMeters = (property ?: error("Property was null."))
        .gasMeterPoints
        ?.flatMap { it.toGasMeters() }
        ?: emptyList()

    return electricityMeters + gasMeters
}

/**
 * A null meters list gives no points for this meter point.
 */
private fun GetMetersForPropertyQuery.ElectricityMeterPoint.toElectricityMeters(): List<MeterPoint> =
    meters?.map { it.electricityMeter.toElectricityMeter() } ?: emptyList()

/**
 * Uses the null-filtered meter list. A null list yields an empty result.
 */
private fun GetMetersForPropertyQuery.GasMeterPoint.toGasMeters(): List<MeterPoint> =
    metersFilterNotNull?.map { it.gasMeter.toGasMeter() } ?: emptyList()
