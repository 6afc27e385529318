/*
 * Turns domain meter points and paged meter readings into view states for the history screen. Each
 * reading's register keys become table column headers, and rows are sorted newest first. Headers
 * come only from the first reading in the list as received, before sorting. Electricity import and
 * export are shown in kilowatt hours, and gas and water in cubic meters.
 */
package app.fendaza

import app.energy.meter.MeterPoint
import app.energy.meter.SmartMeterPoint
import app.meterreading.MeterReading
import app.meterreading.MeterReadings
import app.meterreading2.MeasurementKey
import app.units.MeasureUnit2
import utility.consumption.UtilityResource

fun MeterPoint.toMeterViewState(meterPointIdentifier: String) = FendaZaMeterViewState(
    id = this.id.krakenId,
    meterType = this.meteredResource,
    isSmartMeter = this is SmartMeterPoint,
    allowsUsageHistory = this.allowsMeterUsageHistory,
    measurementUnit = this.measurementUnitFor(),
    meteredDirections = this.meteredDirections,
    marketIdentifier = meterPointIdentifier
)

/**
 * The distinct() call drops rows that match in both date and every column value.
 */
fun MeterReadings.toReadingsViewState(measurementUnit: MeasureUnit2) = ReadingsViewState(
    reads = this.data.toReadingList(measurementUnit).distinct(),
    headers = this.data.buildHeaders(measurementUnit),
    hasNextPage = this.hasNextPage,
    cursor = this.cursor
)

private fun MeterPoint.measurementUnitFor(): MeasureUnit2 = when (meteredResource) {
    UtilityResource.Electricity, UtilityResource.ElectricityExport -> MeasureUnit2.EnergyUnit.KilowattHour
    UtilityResource.Gas, UtilityResource.Water -> MeasureUnit2.VolumeUnit.MeterCubed
}

/**
 * The comparator takes o2 before o1, so dates sort descending: 5 Mar comes before 1 Mar.
 * compareValues ranks null as smallest, so undated readings go last.
 */
fun List<MeterReading>.toReadingList(measurementUnit: MeasureUnit2) =
    sortedWith { o1, o2 -> compareValues(o2.date, o1.date) }
        .map {
            ReadingViewState(
                date = it.date,
                value = it.value.mapValues { entry ->
                    ReadingViewState.ReadingValue(entry.value, entry.key.digits)
                }.toReadingMap(measurementUnit)
            )
        }

/**
 * An empty list gives no headers. Columns that appear only in later readings get no header.
 */
private fun List<MeterReading>.buildHeaders(measurementUnit: MeasureUnit2): List<MeasurementKey> {
    if (isEmpty()) return emptyList()

    return first().let { singleMeterReading ->
        singleMeterReading.value.mapValues { entry ->
            ReadingViewState.ReadingValue(entry.value, entry.key.digits)
        }.toReadingMap(measurementUnit).keys.toSet().distinct()
    }
}

/**
 * isMultiRegister counts the map's own keys. A lone Reading key becomes Reading(unit), but a
 * Reading key beside a Usage key makes the count 2, so it becomes Key(key). If two keys map to one
 * header, as two Usage keys would, mapKeys keeps the last value.
 */
private fun Map<MeterReading.ReadingKey, ReadingViewState.ReadingValue>.toReadingMap(
    measurementUnit: MeasureUnit2
): Map<MeasurementKey, ReadingViewState.ReadingValue> =
    mapKeys { (key, _) ->
        key.toColumnHeader(
            measurementUnit,
            isMultiRegister = keys.distinct().size > 1
        )
    }

// Several registers are told apart by their key; a single one is labelled by its unit.
private fun MeterReading.ReadingKey.toColumnHeader(
    measurementUnit: MeasureUnit2,
    isMultiRegister: Boolean
) =
    when (this) {
        is MeterReading.ReadingKey.Usage -> MeasurementKey.Usage(measurementUnit)
        is MeterReading.ReadingKey.Reading -> {
            if (isMultiRegister) {
                MeasurementKey.Key(this.key)
            } else {
                MeasurementKey.Reading(measurementUnit)
            }
        }
    }
