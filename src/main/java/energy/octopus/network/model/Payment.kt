/*
 * A single payment, with its date and transaction type kept as raw strings.
 */
package energy.octopus.network.model

import app.money2.Money

data class Payment(
    val id: String,
    val amount: Money,
    val paymentDate: String,
    val transactionType: String
)
