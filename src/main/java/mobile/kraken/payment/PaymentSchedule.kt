/*
 * Immutable data for a payment schedule: amount, optional payment day, validity from validFrom to
 * an optional validTo, frequency with multiplier, total debt, holiday and variable-amount flags,
 * and method type.
 */
package mobile.kraken.payment

import app.money2.Money
import app.date.LocalDate

data class PaymentSchedule(
    val id: String,
    val paymentAmount: Money,
    val paymentDay: Int?,
    val validTo: LocalDate?,
    val validFrom: LocalDate,
    val isVariablePaymentAmount: Boolean,
    val isPaymentHoliday: Boolean,
    val reason: String,
    val totalDebtAmount: Money,
    val paymentFrequency: PaymentFrequency,
    val paymentFrequencyMultiplier: Int,
    val paymentAdequacyAdjustment: Int?,
    val type: PaymentMethodType
)
