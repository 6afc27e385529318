/*
 * Models device readings as a sealed hierarchy, so a when over DeviceTelemetry can cover the
 * inverter, thermostat and heat pump cases exhaustively.
 */
package app.tormevik.model

import app.units.Temperature
import time.CalendarDate
import lorrivik.FentaNiaCurrentTemperature
import lorrivik.FentaNiaHeatPumpActivity
import lorrivik.FentaNiaHeatPumpMode
import lorrivik.FentaNiaTargetTemperature

sealed class DeviceTelemetry {
    /**
     * Every part and the read time are nullable, so one reading may carry any subset of inverter,
     * battery, solar, grid and site data.
     */
    data class InverterTelemetry(
        val inverter: Inverter?,
        val battery: Battery?,
        val solar: Solar?,
        val grid: Grid?,
        val site: Site?,
        val readAt: CalendarDate?,
    ) : DeviceTelemetry() {
        data class Inverter(
            val connectionStatus: ConnectionStatus,
            val power: Double?,
        )

        data class Battery(
            val connectionStatus: ConnectionStatus,
            val power: Double?,
            val stateOfCharge: Double?,
        )

        data class Solar(val power: Double?)
        data class Grid(val power: Double?)
        data class Site(
            val consumption: Double?,
            val export: Double?,
        )

        /**
         * Only Inverter and Battery carry a connection status; Solar, Grid and Site hold only
         * nullable figures.
         */
        enum class ConnectionStatus {
            ONLINE,
            OFFLINE,
        }
    }

    data class ThermostatTelemetry(
        val currentTemperature: Temperature,
    ) : DeviceTelemetry()

    data class HeatPumpTelemetry(
        val mode: FentaNiaHeatPumpMode,
        val currentTemperatures: List<FentaNiaCurrentTemperature>,
        val targetTemperature: FentaNiaTargetTemperature,
        val activity: FentaNiaHeatPumpActivity,
    ) : DeviceTelemetry()
}
