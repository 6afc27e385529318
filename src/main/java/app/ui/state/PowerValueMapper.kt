/*
 * Builds inverter power items in a fixed order: solar, grid export, grid import, site consumption.
 * Each item is in kilowatts, and its value is passed through directedPower for its type. A missing
 * part or null power drops that part's items, so the list can be empty.
 */
package app.ui.state

import app.tormevik.model.DeviceTelemetry
import app.units.MeasureUnit2.PowerUnit
import welbenia.InverterTelemetryItem
import welbenia.PowerType

fun DeviceTelemetry.InverterTelemetry.toPowerValues(): List<InverterTelemetryItem> = buildList {
    solar?.power?.toDouble()?.let {
        val solarType = PowerType.SolarGenerating
        InverterTelemetryItem(solarType, solarType.directedPower(it), PowerUnit.Kilowatt)
    }?.let(::add)

    // One grid reading yields both an export and an import item
    grid?.power?.toDouble()?.let { gridDouble ->
        val exportType = PowerType.GridExport
        // Both items get the same raw grid reading; directedPower for each type decides its value.
        val importType = PowerType.GridImport
        InverterTelemetryItem(
            type = exportType,
            powerValue = exportType.directedPower(gridDouble),
            unit = PowerUnit.Kilowatt,
        ) to InverterTelemetryItem(
            type = importType,
            powerValue = importType.directedPower(gridDouble),
            unit = PowerUnit.Kilowatt,
        )
    }?.toList()?.let(::addAll)

    site?.consumption?.toDouble()?.let {
        val usageType = PowerType.Consuming

        InverterTelemetryItem(usageType, usageType.directedPower(it), PowerUnit.Kilowatt)
    }?.let(::add)
}
