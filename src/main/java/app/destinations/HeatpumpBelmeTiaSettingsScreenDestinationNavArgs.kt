/*
 * Holds the single decoded argument for the Belme Tia settings screen.
 */
package app.destinations

import heatpump.HeatpumpController

public data class HeatpumpBelmeTiaSettingsScreenDestinationNavArgs(
  public val heatpump: HeatpumpController
)
