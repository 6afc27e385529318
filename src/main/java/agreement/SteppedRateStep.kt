package agreement

import app.units.MeasureUnit2.EnergyUnit

/**
 * One step of a stepped rate: the rate charged from threshold up to upperThreshold (open-ended
 * when null), both counted in unit.
 */
data class SteppedRateStep(
    val rate: UnitRate,
    val threshold: Double,
    val upperThreshold: Double?,
    val unit: EnergyUnit,
) {
    /** The rate charged within this step. */
    val price: UnitRate get() = rate
}
