package app.ui.state

import app.tormevik.model.DeviceTelemetry
import energy.usage.UsageCard

/** The telemetry card mappings, reached through one object as their callers name it. */
object ActionMapper {
    /** The usage cards of an inverter (and its battery, solar and grid) reading. */
    fun toActions(telemetry: DeviceTelemetry.InverterTelemetry): List<UsageCard> = telemetry.toActions()

    /** The temperature card of a thermostat reading. */
    fun toChargeActions(telemetry: DeviceTelemetry.ThermostatTelemetry): List<UsageCard> = telemetry.toChargeActions()
}
