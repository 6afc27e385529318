package welbenia

import app.tormevik.model.DeviceTelemetry.InverterTelemetry
import app.tormevik.model.DeviceTelemetry.InverterTelemetry.ConnectionStatus

/**
 * Derives the flow state from the battery readings only:
 * - battery status [ConnectionStatus.OFFLINE] → [FlowState.Disconnected]
 * - no battery power reading → [FlowState.Connected]
 * - power < 0 (charging) → [FlowState.Charging] ([ChargingSource.GRID])
 * - power > 0 (discharging) → [FlowState.Discharging] ([DischargeTarget.HOME])
 * - else → [FlowState.Idle]
 */
fun InverterTelemetry.toSimpleFlowState (): FlowState {
    // The battery's status decides disconnection here, not the inverter's.
    if (this.battery?.connectionStatus == ConnectionStatus.OFFLINE)
        return FlowState.Disconnected
    val batteryPower = this.battery?.power?.toDouble()
        ?: return FlowState.Connected // battery online but no power reading: no direction can be asserted
    // Solar and grid readings are never consulted, so source and target are fixed. Example: -1.5
    // gives Charging(GRID).
    return if (batteryPower < 0.0)
        FlowState.Charging ( ChargingSource.GRID )
    else if ( batteryPower > 0.0 )
        FlowState.Discharging ( DischargeTarget.HOME )
    else
        FlowState.Idle
}
