package welbenia

import app.tormevik.model.DeviceTelemetry.InverterTelemetry

/**
 * The battery-side flow state: the battery's own status and power decide it (see
 * toSimpleFlowState), not the inverter's sources as in toFlowState.
 */
fun InverterTelemetry.toBatteryFlowState(): FlowState = toSimpleFlowState()
