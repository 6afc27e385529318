package heatpump.controls

import heatpump.model.HeatpumpZoneParameters

/**
 * A command the device accepted, overlaid on the view state until the next status arrives.
 */
internal class UpdateOperation(val parameters: HeatpumpZoneParameters)
