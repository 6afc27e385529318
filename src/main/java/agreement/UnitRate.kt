/*
 * A money cost per measure unit; UnitRate.formatted renders it for display.
 */
package agreement

import app.money2.ImpreciseFractionalMoney
import app.units.MeasureUnit2 as MeasureUnit

data class UnitRate(
    val cost: ImpreciseFractionalMoney,
    val unit: MeasureUnit,
)
