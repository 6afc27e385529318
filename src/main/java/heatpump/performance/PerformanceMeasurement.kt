/*
 * A reading whose numeric value may be null, paired with a required unit.
 */
package heatpump.performance

import app.units.MeasureUnit2 as MeasureUnit

data class PerformanceMeasurement (
    val value: Double?,
    val unit: MeasureUnit
)
