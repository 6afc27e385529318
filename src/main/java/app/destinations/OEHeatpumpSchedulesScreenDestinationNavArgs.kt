/*
 * Bundles the controller and zone decoded from the schedules route into one value.
 */
package app.destinations

import heatpump.HeatpumpController
import heatpump.model.HeatpumpZone

public data class OEHeatpumpSchedulesScreenDestinationNavArgs(
  public val heatpump: HeatpumpController,
  public val zone: HeatpumpZone
)
