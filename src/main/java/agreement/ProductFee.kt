/*
 * Pairs a fee label with an amount per unit, plus an optional validity date range, tax rate and
 * overage threshold in its own unit.
 */
package agreement

import app.money2.ImpreciseFractionalMoney
import app.units.MeasureUnit2

data class ProductFee
(
    val label: ProductFeeLabel,
    val amount: ImpreciseFractionalMoney,
    val perUnit: MeasureUnit2,
    val validBetweenDates: ClosedRange<kotlinx.datetime.LocalDate>? = null,
    val taxRate: Double? = null,
    val overageThreshold: Double? = null,
    val overageUnit: MeasureUnit2? = null,
)
