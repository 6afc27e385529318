/*
 * Gathers balance, bill and transaction history, pending payments and payment details; balance and
 * payment details may be null.
 */
package billing

import app.money2.Money

data class BillingData(
    val balance: Money?,
    val billingHistory: BillingHistory,
    val transactionHistory: TransactionHistory,
    val pendingPayments: List<BalancePayment>,
    val paymentDetails: PaymentDetails?,
)
