/*
 * Pairs a money amount with a flag telling whether tax is included in it.
 */
package usage

import app.money2.ImpreciseFractionalMoney

data class Cost(
    val value: ImpreciseFractionalMoney,
    val includesTax: Boolean
)
