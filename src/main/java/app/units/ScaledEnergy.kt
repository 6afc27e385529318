/*
 * Value and unit pair that normalize returns, with nulls passed through from its inputs.
 */
package app.units

import app.units.MeasureUnit2.EnergyUnit

data class ScaledEnergy(
    val value: Double?,
    val unit: EnergyUnit?,
)
