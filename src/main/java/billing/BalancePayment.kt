/*
 * Immutable payment record; amount and date may be null, while id and status stay private.
 */
package billing

import date.LocalDate
import app.money2.Money

data class BalancePayment(
    private val id: String,
    val amount: Money?,
    val paymentDate: LocalDate?,
    private val status: PaymentStatus,
    val transactionType: String,
)
