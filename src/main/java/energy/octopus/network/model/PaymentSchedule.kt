/*
 * A payment schedule that starts at validFrom and is open-ended when validTo is null, with
 * separate flags for variable amounts, payment holidays and direct debit.
 */
package energy.octopus.network.model

import app.money2.Money
import kotlinx.datetime.LocalDate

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
    val isDirectDebit: Boolean
)
