package app.units

import app.units.MeasureUnit2.EnergyUnit

/** [energy] in [unit], rescaled to the largest unit that keeps it under 1000; see [Double.normalize]. */
fun normalize(energy: Double?, unit: EnergyUnit?): ScaledEnergy = energy.normalize(unit)

/** [value] in [unit], in joules; see [EnergyUnit.toJoules]. */
fun toJoules(unit: EnergyUnit, value: Double): Double = unit.toJoules(value)
