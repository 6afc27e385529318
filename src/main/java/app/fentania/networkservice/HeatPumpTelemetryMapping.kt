/*
 * Turns the heat pump telemetry query result into the DeviceTelemetry.HeatPumpTelemetry model.
 * findHeatPumpTelemetry picks the first device whose id equals the requested id and passes it to
 * toHeatPumpTelemetry. That function reads the FentaNiaHeatPump status and builds mode, current
 * temperatures, target temperature and activity from it. Raw enum strings go through
 * parseOperatingMode and parseScheduleState, and temperature lists go through mapTemperatures;
 * none of these functions keep state.
 */
package app.fentania.networkservice

import app.flex.graphql.GetFentaNiaHeatPumpTelemetryQuery
import app.tormevik.model.DeviceTelemetry
import app.tormevik.model.FentaNiaDeviceId
import heatpump.model.HeatPumpMode
import lorrivik.FentaNiaCurrentTemperature
import lorrivik.FentaNiaHeatPumpActivity
import lorrivik.FentaNiaHeatPumpMode
import lorrivik.FentaNiaHeatPumpState
import lorrivik.FentaNiaTargetTemperature

private fun toHeatPumpTelemetry(device: GetFentaNiaHeatPumpTelemetryQuery.Device): DeviceTelemetry.HeatPumpTelemetry {
    // status is null when the device is not a FentaNiaHeatPump or has no status. A telemetry
    // object is still returned, with null values and an empty temperature list.
    val status = device.onFentaNiaHeatPump?.status?.onFentaNiaHeatPumpStatus

    // Each field keeps its own timestamp next to its value. A raw mode string such as "HEATING"
    // becomes HeatPumpMode.Heating, while an unrecognised string becomes a null value instead of
    // an error.
    val mode = FentaNiaHeatPumpMode(
        timeStamp = status?.mode?.timestamp,
        value = status?.mode?.value?.rawValue.parseOperatingMode()
    )
    val currentTemperatures = status?.currentTemperatures.mapTemperatures()
    val targetTemperature = FentaNiaTargetTemperature(
        timeStamp = status?.targetTemperature?.timestamp,
        value = status?.targetTemperature?.value
    )

    val activity = FentaNiaHeatPumpActivity(
        timeStamp = status?.activity?.timestamp,
        value = status?.activity?.value?.rawValue.parseScheduleState()
    )

    return DeviceTelemetry.HeatPumpTelemetry(mode, currentTemperatures, targetTemperature, activity)
}

/**
 * Matches five activity names exactly and case-sensitively; a null receiver or any other string,
 * such as "heating", gives null.
 */
private fun String?.parseScheduleState(): FentaNiaHeatPumpState? =
    when (this) {
        "PENDING" -> FentaNiaHeatPumpState.PENDING
        "SCHEDULED_HEATING" -> FentaNiaHeatPumpState.SCHEDULED_HEATING
        "SCHEDULED_COOLING" -> FentaNiaHeatPumpState.SCHEDULED_COOLING
        "PRE_HEATING" -> FentaNiaHeatPumpState.PRE_HEATING
        "PRE_COOLING" -> FentaNiaHeatPumpState.PRE_COOLING
        else -> null
    }

/**
 * A null list gives an empty list and null entries are dropped, so [reading, null, reading] yields
 * two readings in their original order.
 */
private fun List<GetFentaNiaHeatPumpTelemetryQuery.CurrentTemperature?>?.mapTemperatures(): List<FentaNiaCurrentTemperature> =
    this?.mapNotNull { it?.toTemperatureReading() } ?: emptyList()

fun GetFentaNiaHeatPumpTelemetryQuery.CurrentTemperature.toTemperatureReading(): FentaNiaCurrentTemperature =
    FentaNiaCurrentTemperature(timeStamp = timestamp, value = value, zone = zone)

/**
 * extension to find a matching heat pump telemetry device
 */
fun GetFentaNiaHeatPumpTelemetryQuery.Data.findHeatPumpTelemetry(deviceId: FentaNiaDeviceId): DeviceTelemetry.HeatPumpTelemetry? =
    devices?.find { it?.id == deviceId.id }?.let { device -> toHeatPumpTelemetry(device) }

/**
 * Only "OFF", "COOLING" and "HEATING" are recognised; null or any other string gives a null mode.
 */
private fun String?.parseOperatingMode(): HeatPumpMode? =
    when (this) {
        "OFF" -> HeatPumpMode.Off
        "COOLING" -> HeatPumpMode.Cooling
        "HEATING" -> HeatPumpMode.Heating
        else -> null
    }
