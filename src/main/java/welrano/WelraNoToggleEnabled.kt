package welrano

import app.money2.Currency2
import app.units.MeasureUnit2

/**
 * Like the disabled state but also carries toggled; measurementUnit returns energyUnit.
 */
data class WelraNoToggleEnabled(
    override val currency: Currency2,
    val energyUnit: MeasureUnit2,
    val toggled: Boolean,
) : MeasuredCostState {
    override val measurementUnit: MeasureUnit2
        get() = energyUnit

    /** Whether cost is shown, under the names the charts read it by. */
    val isToggled: Boolean
        get() = toggled

    val isToggledOn: Boolean
        get() = toggled
}
