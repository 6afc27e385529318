/*
 * Turns device telemetry into usage cards for display. A thermostat yields one temperature card.
 * An inverter yields up to two cards: a battery percentage card, then a live power list. The power
 * list is built from toPowerValues, and each item's PowerType is mapped to an EnergyFlow.
 */
package app.ui.state

import app.tormevik.model.DeviceTelemetry
import energy.usage.EnergyFlow
import energy.usage.FlexDeviceUsageItem
import energy.usage.UsageCard
import welbenia.FlowState
import welbenia.InverterTelemetryData
import welbenia.PowerType
import welbenia.toFlowState

/**
 * Always returns exactly one untitled card, and no connection check is made, unlike the inverter
 * mapping.
 */
fun DeviceTelemetry.ThermostatTelemetry.toChargeActions(): List<UsageCard> = listOf(
    UsageCard.TemperatureUsage(
        title = null,
        label = UsageCard.TelemetryLabel.Temperature,
        temperature = this.currentTemperature,
    )
)


fun DeviceTelemetry.InverterTelemetry.toActions(): List<UsageCard> {
    // A disconnected inverter shows nothing, not even a known battery level.
    if (toFlowState() == FlowState.Disconnected) return emptyList()
    // A missing battery or a null state of charge leaves this null, which skips the percentage
    // card.
    val batteryLevel = battery?.let { it.stateOfCharge?.toInt() }
    val powerValues = toPowerValues()
    val inverterTelemetry = InverterTelemetryData(
        data = powerValues,
        readAt = readAt
    )
    return buildList {
        batteryLevel?.let { level ->
            UsageCard.PercentageUsage(
                title = UsageCard.UsageTitle.BatteryPercentage,
                label = UsageCard.TelemetryLabel.Currently,
                value = level
            )
        }?.let(::add)

        // With no solar, grid or site reading, the list is empty and the whole card is left out
        // rather than shown empty.
        inverterTelemetry
            .takeIf { it.data.isNotEmpty() }
            ?.let {
                UsageCard.UsageList(
                    title = UsageCard.UsageTitle.InverterLiveTelemetry,
                    usageItems = it.data.map { dataItem ->
                        FlexDeviceUsageItem(dataItem.type.toEnergyFlow(), dataItem.powerValue, dataItem.unit)
                    },
                    readAt = it.readAt
                )
            }?.let(::add)
    }
}

/**
 * The when has no else, so any new PowerType value needs a branch here before this compiles.
 */
private fun PowerType.toEnergyFlow(): EnergyFlow = when (this) {
    PowerType.Consuming -> EnergyFlow.Consuming
    PowerType.GridExport -> EnergyFlow.GridExport
    PowerType.GridImport -> EnergyFlow.GridImport
    PowerType.SolarGenerating -> EnergyFlow.SolarGenerating
}
