package welbenia

import app.tormevik.model.DeviceTelemetry.InverterTelemetry
import app.tormevik.model.DeviceTelemetry.InverterTelemetry.ConnectionStatus

/**
 * Derives the flow state from the raw telemetry readings.
 *
 * Rules (evaluated in this order):
 *
 * 1. Inverter status [ConnectionStatus.OFFLINE] → [FlowState.Disconnected].
 * 2. No battery power reading → [FlowState.Connected].
 * 3. Charging (`battery.power < 0`), given a solar power reading:
 *    - solar power > 0 → [FlowState.Charging] ([ChargingSource.SOLAR]);
 *    - otherwise       → [FlowState.Charging] ([ChargingSource.GRID]).
 * 4. Discharging (`battery.power > 0`), given grid power and site consumption readings:
 *    - consumption > 0 and grid power ≤ 0 → [FlowState.Discharging] ([DischargeTarget.HOME]);
 *    - grid power > 0                     → [FlowState.Discharging] ([DischargeTarget.GRID]).
 * 5. Anything else → [FlowState.Idle].
 */
fun InverterTelemetry.toFlowState (): FlowState {
    // Only the inverter's status decides disconnection; a missing inverter reading counts as
    // online.
    if (this.inverter?.connectionStatus == ConnectionStatus.OFFLINE)
        return FlowState.Disconnected
    val batteryPower = this.battery?.power?.toDouble()
        ?: return FlowState.Connected // inverter online but no battery reading: no direction can be asserted
    // Negative battery power means charging. Without a solar reading the source is unknown, so the
    // result is Idle.
    return if (batteryPower < 0.0) {
        val solarPower = this.solar?.power?.toDouble()
        if (solarPower != null)
            if (solarPower > 0.0)
                FlowState.Charging ( ChargingSource.SOLAR )
            else
                FlowState.Charging ( ChargingSource.GRID )
        else
            FlowState.Idle
    } else if ( batteryPower > 0.0 ) {
        val gridPower = this.grid?.power?.toDouble()
        // Consumption is read only when a grid reading exists; either one missing yields Idle.
        val consumption = if (gridPower != null) this.site?.consumption?.toDouble() else null
        if ( gridPower == null || consumption == null )
            FlowState.Idle
        else if ( consumption > 0.0 && gridPower <= 0.0 )
            FlowState.Discharging ( DischargeTarget.HOME )
        else if ( gridPower > 0.0 )
            FlowState.Discharging ( DischargeTarget.GRID )
        else
            FlowState.Idle
    } else
        FlowState.Idle
}
