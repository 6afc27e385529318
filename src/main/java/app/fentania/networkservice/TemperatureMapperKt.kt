/*
 * Reads a thermostat's current temperature from the telemetry response and wraps it in the
 * matching temperature unit.
 */
package app.fentania.networkservice

import app.energy.TemperatureScale
import app.tormevik.model.DeviceTelemetry.ThermostatTelemetry
import app.tormevik.model.FentaNiaDeviceId
import app.electricity.query.GetFentaNiaThermostatTelemetryQuery
import app.units.Temperature

/**
 * The returns inside let leave toTemperature itself, giving null when the value is null or the
 * scale is neither Celsius nor Fahrenheit; a device that is not a thermostat or lacks a status
 * also gives null.
 */
fun GetFentaNiaThermostatTelemetryQuery.Device.toTemperature(): ThermostatTelemetry? = this
    .onFentaNiaThermostat
    ?.status
    ?.onFentaNiaThermostatStatus
    ?.currentTemperature
    ?.let { temperature ->
        val (value, scale) = temperature
        if (value == null) {
            return null
        }
        ThermostatTelemetry(
            when (scale) {
                TemperatureScale.CELSIUS -> Temperature.Celsius(value)
                TemperatureScale.FAHRENHEIT -> Temperature.Fahrenheit(value)
                else -> return null
            },
        )
    }

/**
 * Only the first device with a matching id is used; no match or a null device list gives null.
 */
fun GetFentaNiaThermostatTelemetryQuery.Data.findDeviceTemperature(
    deviceId: FentaNiaDeviceId,
): ThermostatTelemetry? = this.devices
    ?.firstOrNull { it.id == deviceId.id }
    ?.toTemperature()
