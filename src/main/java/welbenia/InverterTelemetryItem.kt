package welbenia

import units.MeasureUnit

/**
 * Entry in the telemetry data.
 */
data class FentaNiaInverterTelemetryItem(val type: PowerType, val powerValue: Double, val unit: MeasureUnit.PowerUnit)
