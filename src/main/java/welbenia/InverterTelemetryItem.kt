package welbenia

import app.units.MeasureUnit2 as MeasureUnit

/**
 * Entry in the telemetry data.
 */
data class FentaNiaInverterTelemetryItem(val type: PowerType, val powerValue: Double, val unit: MeasureUnit.PowerUnit)
