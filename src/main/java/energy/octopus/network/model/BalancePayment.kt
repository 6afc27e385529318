/*
 * One balance payment record; its amount and payment date may be null.
 */
package energy.octopus.network.model

import app.money2.Money

import kotlinx.datetime.LocalDate

data class BalancePayment(
    val id: String,
    val amount: Money?,
    val paymentDate: LocalDate?,
    val status: PaymentStatus,
    val transactionType: String,
)
