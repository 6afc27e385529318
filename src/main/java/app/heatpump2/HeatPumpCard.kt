/*
 * Device card for one heat pump controller, holding its title, optional status, the controller
 * itself, its operational state and per-zone telemetry.
 */
package app.heatpump2

import app.cards.DeviceCard
import app.cards.StatusIndicator
import heatpump.HeatpumpController
import heatpump.OperationalState
import heatpump.model.ZoneTelemetry

data class HeatPumpCard(
    override val id: String,
    val title: String,
    override val status: StatusIndicator?,
    val heatpump: HeatpumpController,
    private val operationalState: OperationalState?,
    val zoneTelemetry: List<ZoneTelemetry>,
) : DeviceCard(id, title, status)
