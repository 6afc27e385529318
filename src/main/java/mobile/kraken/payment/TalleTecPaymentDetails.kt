/*
 * Holds an optional balance, the current and next payment day and amount, whether the schedule
 * changed, and an optional recommended payment.
 */
package mobile.kraken.payment

import app.money2.Money

data class TalleTecPaymentDetails(
    val currentBalance: Money?,
    val currentPaymentDay: Int,
    val currentPaymentAmount: Money,
    val currentPaymentFrequencyDetails: PaymentFrequencyDetails?,
    val nextPaymentDay: Int,
    val nextPaymentAmount: Money,
    val changedSchedule: Boolean,
    val paymentAdequacyAdjustedRecommendedPayment: Money?,
) {
    /**
     * Declared so extensions can be added on TalleTecPaymentDetails.Companion.
     */
    companion object
}
