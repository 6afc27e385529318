/*
 * One slice of consumption in a unit, tagged with an optional rate severity.
 */
package usage

import app.units.MeasureUnit2

data class RateEnergyConsumption(
    val consumption: Double,
    val unit: MeasureUnit2,
    val severity: RateSeverity?
)
