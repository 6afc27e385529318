/*
 * State carrying currency and energy unit; measurementUnit returns that energy unit.
 */
package welrano

import app.money2.Currency2
import app.units.MeasureUnit2

data class WelraNoToggleDisabled(
    override val currency: Currency2,
    val energyUnit: MeasureUnit2,
) : MeasuredCostState {
    override val measurementUnit: MeasureUnit2
        get() = energyUnit
}
