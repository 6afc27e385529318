/*
 * Builds the TransactionsList from BillingData in one pass over the transaction container. Pending
 * payments are mapped separately and always included; only the showPendingPayments flag and a
 * non-empty list set hasPendingTransactions. The showWorkings and isLoading flags pass straight
 * through.
 */
package billing.mapper

import app.dalvetia.LordeRioInfo
import app.money.MoneyFormatter
import billing.BalancePayment
import billing.BillingData
import billing.BillingHistoryItem
import billing.Transaction
import billing.TransactionType
import billing.TransactionsList

/**
 * The transactions tab from the loaded billing data: a date header before the transactions of each
 * posting day, one row per transaction (with its workings: the balance before it, the amount and
 * the balance carried forward), and the pending payments card.
 */
fun BillingData.toPaymentsSection(
    lordeRio: LordeRioInfo,
    showWorkings: Boolean,
    showPendingPayments: Boolean,
    moneyFormatter: MoneyFormatter,
    isLoading: Boolean,
): TransactionsList {
    // Only this container's transactions become rows; paging values come from it too.
    val container = transactionHistory.transactionContainer
    val items = mutableListOf<BillingHistoryItem>()
    // Headers are added when the posted date differs from the previous row's, so rows must already
    // be grouped by date. For example, dates 5, 5, 4 give header, row, row, header, row.
    container.transactions.forEachIndexed { index, transaction ->
        if (index == 0 || container.transactions[index - 1].postedDate != transaction.postedDate) {
            items += BillingHistoryItem.TransactionDateHeader(transaction.postedDate)
        }
        items += transaction.toPaymentItem(moneyFormatter)
    }
    // A null cursor becomes an empty string, so readers can't tell no cursor from an empty one.
    return TransactionsList(
        pendingTransactions = pendingPayments.toPendingTransactions(moneyFormatter),
        transactions = items,
        isLoading = isLoading,
        hasNextPage = container.hasNextPage,
        currentCursor = container.currentCursor.orEmpty(),
        hasPendingTransactions = showPendingPayments && pendingPayments.isNotEmpty(),
        showWorkings = showWorkings,
    )
}

/**
 * Icon keeps the billing type while type maps it to the row's own enum. The title is always Other,
 * with a null title shown as empty. The amount drops its sign through abs. A null amount or delta
 * gives an empty string, and no carried-forward balance gives Balance.None.
 */
private fun Transaction.toPaymentItem(moneyFormatter: MoneyFormatter) = BillingHistoryItem.PaymentItem(
    icon = effectiveType,
    type = when (effectiveType) {
        TransactionType.PAYMENT -> BillingHistoryItem.PaymentItem.TransactionType.PAYMENT
        TransactionType.CREDIT -> BillingHistoryItem.PaymentItem.TransactionType.CREDIT
        TransactionType.CHARGE -> BillingHistoryItem.PaymentItem.TransactionType.CHARGE
        TransactionType.REFUND -> BillingHistoryItem.PaymentItem.TransactionType.REFUND
        TransactionType.UNKNOWN -> BillingHistoryItem.PaymentItem.TransactionType.UNKNOWN
    },
    title = BillingHistoryItem.PaymentItem.TransactionTitle.Other(title.orEmpty()),
    description = calculateBalanceDelta()?.let { moneyFormatter.format(it) }.orEmpty(),
    amount = amount?.let { moneyFormatter.format(it.abs()) }.orEmpty(),
    balance = balanceCarriedForward?.let { BillingHistoryItem.PaymentItem.Balance.Amount(moneyFormatter.format(it)) }
        ?: BillingHistoryItem.PaymentItem.Balance.None,
)

/**
 * An empty list gives EmptyPendingTitle and no rows. Three payments give PendingCountTitle(3) and
 * three rows, each with a formatted amount (empty when null) and its date.
 */
private fun List<BalancePayment>.toPendingTransactions(moneyFormatter: MoneyFormatter) =
    BillingHistoryItem.PendingTransactions(
        pendingTransactionsTitle = if (isEmpty()) {
            BillingHistoryItem.PendingTransactions.PendingTransactionsTitle.EmptyPendingTitle
        } else {
            BillingHistoryItem.PendingTransactions.PendingTransactionsTitle.PendingCountTitle(size)
        },
        transactions = map { payment ->
            BillingHistoryItem.PendingTransactions.PendingTransaction(
                amount = payment.amount?.let { moneyFormatter.format(it) }.orEmpty(),
                date = payment.paymentDate,
            )
        },
    )
