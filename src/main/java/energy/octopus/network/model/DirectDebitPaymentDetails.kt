/*
 * Holds a direct debit's current and next payment day and amount, an optional suggested amount and
 * a schedule-change flag; a day defaults to -1 when none is given.
 */
package energy.octopus.network.model

import bf0.a_2
import app.money2.Money

data class DirectDebitPaymentDetails(
    val currentPaymentDay: Int = -1,
    val currentPaymentAmount: Money,
    val nextPaymentDay: Int = -1,
    val nextPaymentAmount: Money,
    val suggestedAmount: Money?,
    val changedSchedule: Boolean = false
) {
    companion object {
        /**
         * Builds details with all three amounts set to zero in the given currency, both days at -1
         * and changedSchedule false.
         */
        fun default(currency: a_2) = DirectDebitPaymentDetails(
            currentPaymentAmount = Money(0, currency),
            nextPaymentAmount = Money(0, currency),
            suggestedAmount = Money(0, currency),
        )
    }
}
