package usage.viewmodel

import app.energy.meter.FlowDirection
import app.energy.meter.MeterPoint
import utility.consumption.UtilityResource

/**
 * A water meter point that only meters export.
 */
internal fun MeterPoint.isWaterExportOnly(): Boolean =
    meteredResource == UtilityResource.Water && meteredDirections == setOf(FlowDirection.Export)
