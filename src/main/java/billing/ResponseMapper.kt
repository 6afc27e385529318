/*
 * Converts paged query responses (edges, nodes and page info) into the billing layer's models:
 * bill histories, transaction histories, pending payments, a billing address and single bills.
 * Each get function at the end hands its data to one extension mapper. That mapper picks the
 * account, or for ledger queries one ledger, and runs its edges through a private list converter.
 * It then wraps the list with the page's end cursor and next-page flag, so the caller can ask for
 * the following page. Null edges or nodes make most converters throw IllegalStateException, but
 * the card and pending-payment mappers skip them; no state is shared between calls.
 */
package billing

import app.action.model.TransactionGrossAmountOnly
import app.action.model.TransactionNetAmountOnly
import app.action.model.TransactionTypeAmount
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import app.account.models.GetAccountBillingDetailsQuery
import app.account.models.GetBillQuery
import app.account.models.GetBillingHistoryQuery
import app.account.models.GetLedgerBalanceHistoryQuery
import app.account.models.GetLedgerInvoicesQuery
import app.account.models.GetLedgerStatementsQuery
import app.account.models.GetPendingPaymentsQuery
import app.account.models.GetPreKrakenBillingHistoryQuery
import app.account.models.BillingInput as GetTransactionHistoryQuery
import app.money2.Currency2
import app.money2.Money
import money.moneyFromSubunits
import money.moneyFromValue
import utility.consumption.Consumption

/**
 * Maps API response types to the data classes of the billing layer.
 */

// ─────────────────────────────────────────────────────────────────────────────
// Bill responses
// ─────────────────────────────────────────────────────────────────────────────

internal fun GetBillingHistoryQuery.Data.toBillResponse(): BillingHistory {
    // A missing account or bills connection gives an empty list, a null cursor and hasNextPage
    // false, so an empty history is returned rather than null.
    val bills = toBillEntries(this.account?.bills)
    return BillingHistory(
        billContainer = BillContainer(
            bills = bills,
            currentCursor = this.account?.bills?.pageInfo?.endCursor,
            null,
            hasNextPage = this.account?.bills?.pageInfo?.hasNextPage ?: false
        )
    )
}

internal fun GetPreKrakenBillingHistoryQuery.Data.toCardResponse(): BillingHistory {
    // Unlike the bill mapper, the card converter drops edges whose nested bill payload is absent,
    // so the list can be shorter than the page's edge count.
    val bills = toCardEntries(this.account?.bills)
    return BillingHistory(
        billContainer = BillContainer(
            bills = bills,
            currentCursor = this.account?.bills?.pageInfo?.endCursor,
            null,
            hasNextPage = this.account?.bills?.pageInfo?.hasNextPage ?: false
        )
    )
}

internal fun GetLedgerInvoicesQuery.Data.toLedgerResponse(timeZone: TimeZone): BillingHistory? {
    // Only the account's first ledger is read. With no account or no ledgers the result is null,
    // which callers must tell apart from an empty history.
    val targetLedger = this.account
        ?.ledgers
        ?.firstOrNull()
        ?: return null

    // The cursor and next-page flag below come from the same ledger's invoices, so paging stays
    // within that one ledger.
    val bills = toLedgerEntries(targetLedger.invoices, timeZone)
    return BillingHistory(
        billContainer = BillContainer(
            bills = bills,
            currentCursor = targetLedger.invoices?.pageInfo?.endCursor,
            null,
            hasNextPage = targetLedger.invoices?.pageInfo?.hasNextPage ?: false
        )
    )
}

internal fun GetLedgerStatementsQuery.Data.toPeriodResponse(timeZone: TimeZone): BillingHistory? {
    // Same first-ledger rule as the invoice mapper: no ledger means null, not an empty history.
    val selectedLedger = this.account
        ?.ledgers
        ?.firstOrNull()
        ?: return null

    val bills = toPeriodEntries(selectedLedger.statements, timeZone)
    return BillingHistory(
        billContainer = BillContainer(
            bills = bills,
            currentCursor = selectedLedger.statements?.pageInfo?.endCursor,
            null,
            hasNextPage = selectedLedger.statements?.pageInfo?.hasNextPage ?: false
        )
    )
}

private fun GetBillQuery.Data.extractFirstValue(): String? {
    // Returns the temporary URL of the first attachment only; later attachments are ignored, and
    // any missing link in the chain gives null.
    return this.account?.bill?.attachments?.edges?.firstOrNull()?.node?.temporaryUrl
}

// ─────────────────────────────────────────────────────────────────────────────
// Ledger / period conversions
// ─────────────────────────────────────────────────────────────────────────────

private fun toLedgerEntries(
    invoices: GetLedgerInvoicesQuery.Invoices?,
    timeZone: TimeZone
): List<Bill> {
    return invoices?.edges?.map { edge ->
        val node = edge?.node ?: error("Bill node was null.")
        // The issue timestamp becomes a calendar date in the caller's zone. For example, 23:30 UTC
        // on the 1st becomes the 2nd in a zone one hour ahead of UTC.
        val billDate = node.firstIssued?.let { timestamp ->
            timestamp.toLocalDateTime(timeZone).date
        }
        // An invoice has only an issue date, so it is used as both fromDate and issuedDate, and
        // toDate stays null.
        Bill(
            id = node.id?.toString().orEmpty(),
            billType = BillType.STATEMENT,
            fromDate = billDate,
            toDate = null,
            issuedDate = billDate
        )
    } ?: emptyList()
}

private fun toPeriodEntries(
    statements: GetLedgerStatementsQuery.Statements?,
    timeZone: TimeZone
): List<Bill> {
    return statements?.edges?.map { edge ->
        val node = edge?.node ?: error("Bill node was null.")
        // startAt and endAt are read without null checks, and each is turned into a date in the
        // caller's zone, as with invoices.
        val periodStart = node.startAt.toLocalDateTime(timeZone).date
        val periodEnd = node.endAt.toLocalDateTime(timeZone).date
        // The statement's start date doubles as its issued date, because statements carry no
        // separate issue timestamp here.
        Bill(
            id = node.id?.toString().orEmpty(),
            billType = BillType.STATEMENT,
            fromDate = periodStart,
            toDate = periodEnd,
            issuedDate = periodStart
        )
    } ?: emptyList()
}

private fun toCardEntries(accountBills: GetPreKrakenBillingHistoryQuery.Bills?): List<Bill> {
    // mapNotNull turns a null edge, a null node or a missing nested bill into a skipped entry
    // instead of an error.
    return accountBills?.edges?.mapNotNull { edge ->
        val bill = edge?.node
        val payload = if (edge != null && bill != null) bill.preKrakenBill else null
        if (payload != null) {
            Bill(
                id = payload.id.orEmpty(),
                billType = BillType.fromValue(payload.billType?.name),
                fromDate = payload.fromDate,
                toDate = payload.toDate,
                issuedDate = payload.firstIssued
            )
        } else null
    } ?: emptyList()
}

private fun toBillEntries(accountBills: GetBillingHistoryQuery.Bills?): List<Bill> {
    return accountBills?.edges?.map { edge ->
        val node = edge?.node ?: error("Bill node was null.")
        Bill(
            id = node.id.orEmpty(),
            billType = BillType.fromValue(node.billType?.name),
            fromDate = node.fromDate,
            toDate = node.toDate,
            issuedDate = node.issuedDate
        )
    } ?: emptyList()
}

internal fun TransactionTypeAmount.toMoney(currency: Currency2): Money? {
    // Branches are tried in order: payment, refund, charge, then credit. The first non-null
    // fragment decides the amount, and no match gives null.
    return when {
        // Payments and refunds read the net amount, while charges and credits below read the gross
        // amount.
        this.onPayment != null -> this.onPayment?.transactionNetAmountOnly?.toMoneyFromAmount(currency)
        this.onRefund != null -> this.onRefund?.transactionNetAmountOnly?.toMoneyFromAmount(currency)
        this.onCharge != null -> this.onCharge?.transactionGrossAmountOnly?.toMoneyFromInteger(currency)
        this.onCredit != null -> this.onCredit?.transactionGrossAmountOnly?.toMoneyFromInteger(currency)
        else -> null
    }
}

private fun TransactionNetAmountOnly.toMoneyFromAmount(currency: Currency2): Money? {
    // The net value is treated as subunits of the currency; a missing amounts block or net value
    // gives null.
    return this.amounts?.net?.let { moneyFromSubunits(it, currency) }
}

private fun TransactionGrossAmountOnly.toMoneyFromInteger(currency: Currency2): Money? {
    // Reads the gross value the same way, as subunits, so both helpers differ only in which field
    // they read.
    return this.amounts?.gross?.let { moneyFromSubunits(it, currency) }
}

// ─────────────────────────────────────────────────────────────────────────────
// Additional response mappers
// ─────────────────────────────────────────────────────────────────────────────

/**
 * Converts [GetLedgerBalanceHistoryQuery.Data] to a [TransactionHistory]
 * using the first ledger of the account.
 */
private fun GetLedgerBalanceHistoryQuery.Data.toTransactionResult(currency: Currency2): TransactionHistory {
    // Unlike the ledger invoice and statement mappers, a missing ledger does not return null: the
    // null connection yields an empty list, a null cursor and hasNextPage false.
    val targetLedger = this.account
        ?.ledgers
        ?.firstOrNull()

    val transactions = toTransactionList(targetLedger?.transactions, currency)

    return TransactionHistory(
        transactionContainer = TransactionContainer(
            transactions = transactions,
            currentCursor = targetLedger?.transactions?.pageInfo?.endCursor,
            null,
            hasNextPage = targetLedger?.transactions?.pageInfo?.hasNextPage ?: false
        )
    )
}

/**
 * Flat list of payment records from the customer's account.
 *
 * Simple mapping — each API payment record becomes a [BalancePayment]
 * with its id, amount, date, status, and transaction type extracted directly.
 */
internal fun GetPendingPaymentsQuery.PendingPaymentsData.toBalanceList(
    currency: Currency2
): List<BalancePayment> {
    // Payments are listed from the connection's edgesCopy; null nodes are skipped, and a missing
    // account or payments connection gives an empty list.
    return this.account
        ?.payments
        ?.edgesCopy
        ?.mapNotNull { edge ->
            val node = edge.node
            if (node != null) {
                BalancePayment(
                    id = node.id,
                    amount = moneyFromValue(node.amount, currency),
                    paymentDate = node.paymentDate,
                    status = PaymentStatus.fromCode(node.status?.toString().orEmpty()),
                    transactionType = node.transactionType?.rawValue.orEmpty()
                )
            } else null
        }
        ?: emptyList()
}

/**
 * Maps [GetAccountBillingDetailsQuery.Data] to [BillingAddress].
 *
 * Pure field extraction with empty-string defaults for the required fields.
 */
internal fun GetAccountBillingDetailsQuery.Data.toContactDetails(): BillingAddress {
    // An object is built even when the account is null; all fields are then empty strings or null.
    return BillingAddress(
        billingName = this.account?.billingName.orEmpty(),
        billingAddress1 = this.account?.billingAddressLine1.orEmpty(),
        billingAddress2 = this.account?.billingAddressLine2,
        billingAddress3 = this.account?.billingAddressLine3,
        townCity = this.account?.billingAddressLine4,
        billingPostcode = this.account?.billingAddressPostcode.orEmpty(),
        billingAddress5 = this.account?.billingAddressLine5
    )
}

/**
 * Returns the first bill from a billing history response, or null.
 */
internal fun GetBillingHistoryQuery.Data.toFirstBill(): Bill? {
    // Only the first edge is read; if it or its node is null the result is null, even when later
    // edges hold bills.
    val firstBill = this.account?.bills?.edges?.firstOrNull()?.node ?: return null
    return Bill(
        id = firstBill.id.orEmpty(),
        billType = BillType.fromValue(firstBill.billType?.name),
        fromDate = firstBill.fromDate,
        toDate = firstBill.toDate,
        issuedDate = firstBill.issuedDate
    )
}

/**
 * Finds a specific ledger entry by ledger number from a ledger invoices query result.
 */
internal fun GetLedgerInvoicesQuery.Data.findLedgerEntry(
    ledgerNumber: String,
    timeZone: TimeZone
): Bill? {
    // The ledger is chosen by number, not position; with no match the null connection gives an
    // empty list and the result is null.
    val ledger = this.account?.ledgers?.firstOrNull { it?.number == ledgerNumber }
    val ledgerConnection = ledger?.invoices
    // The first invoice in response order is returned. All invoices are still mapped first, so a
    // null edge anywhere in the page throws.
    return toLedgerEntries(ledgerConnection, timeZone).firstOrNull()
}

/**
 * Finds a specific period entry by ledger number from a period statements query result.
 */
internal fun GetLedgerStatementsQuery.Data.findPeriodEntry(
    ledgerNumber: String,
    timeZone: TimeZone
): Bill? {
    // Same lookup as the invoice search, but it maps the matching ledger's statements.
    val ledger = this.account?.ledgers?.firstOrNull { it?.number == ledgerNumber }
    val statements = ledger?.statements
    // Any null edge among the statements throws before the first entry is taken.
    return toPeriodEntries(statements, timeZone).firstOrNull()
}

// ─────────────────────────────────────────────────────────────────────────────
// Internal helpers
// ─────────────────────────────────────────────────────────────────────────────

private fun toTransactionList(
    transactions: GetLedgerBalanceHistoryQuery.Transactions?,
    currency: Currency2
): List<Transaction> {
    // Edges come from edgesSnapshot; a null node throws and stops the whole page.
    return transactions?.edgesSnapshot?.map { edge ->
        val node = edge.node ?: error("Transaction node was null.")
        Transaction(
            id = node.id.orEmpty(),
            type = TransactionType.fromValue(node.__typename),
            postedDate = LocalDate.parse(node.postedDate.toString()),
            amount = node.transactionTypeAmount.toMoney(currency),
            balanceCarriedForward = node.balanceCarriedForward?.let {
                // The carried-forward balance is read as subunits, like the amounts; when it is
                // absent the field is null.
                moneyFromSubunits(it, currency)
            },
            isHeld = node.isHeld ?: false,
            title = node.title,
            consumption = node.onCharge?.consumption.toAccountReference()
        )
    } ?: emptyList()
}

internal fun GetTransactionHistoryQuery.Data.toTransactionResponse(currency: Currency2): TransactionHistory {
    // Same container shape as the ledger transaction result, but the transactions sit directly on
    // the account, with no ledger step.
    val transactions = toTransactionEntries(this.account?.transactions, currency)
    return TransactionHistory(
        transactionContainer = TransactionContainer(
            transactions = transactions,
            currentCursor = this.account?.transactions?.pageInfo?.endCursor,
            null,
            hasNextPage = this.account?.transactions?.pageInfo?.hasNextPage ?: false
        )
    )
}

private fun toTransactionEntries(
    transactions: GetTransactionHistoryQuery.Transactions?,
    currency: Currency2
): List<Transaction> {
    // Edges come from copyEdges; the mapping otherwise matches the ledger transaction converter
    // field by field.
    return transactions?.copyEdges()?.map { edge ->
        val node = edge.node ?: error("Transaction node was null.")
        Transaction(
            id = node.id.orEmpty(),
            type = TransactionType.fromValue(node.typename),
            postedDate = LocalDate.parse(node.postedDate.toString()),
            amount = node.transactionTypeAmount.toMoney(currency),
            balanceCarriedForward = node.balanceCarriedForward?.let {
                moneyFromSubunits(
                    it,
                    currency
                )
            },
            isHeld = node.isHeld ?: false,
            title = node.title,
            consumption = node.onCharge?.consumption.toAccountReferenceAlt()
        )
    } ?: emptyList()
}

/**
 * Null in gives null out, so transactions that are not charges keep consumption empty.
 */
private fun GetLedgerBalanceHistoryQuery.Consumption?.toAccountReference(): Consumption? {
    if (this == null) return null
    return Consumption(
        startDate = this.startDate,
        endDate = this.endDate,
        quantity = this.quantity.toString()
    )
}

/**
 * Same conversion as the ledger variant, for this query's own consumption type.
 */
internal fun GetTransactionHistoryQuery.Consumption?.toAccountReferenceAlt(): Consumption? {
    if (this == null) return null
    return Consumption(
        startDate = this.startDate,
        endDate = this.endDate,
        quantity = this.quantity.toString()
    )
}

// ─────────────────────────────────────────────────────────────────────────────
// Entry points for the billing service: each takes the response data and runs the mapper above
// ─────────────────────────────────────────────────────────────────────────────

internal fun getContactDetails(data: GetAccountBillingDetailsQuery.Data): BillingAddress =
    data.toContactDetails()

/**
 * May return null when the account has no ledgers.
 */
internal fun getPeriodResponse(data: GetLedgerStatementsQuery.Data, timeZone: TimeZone): BillingHistory? =
    data.toPeriodResponse(timeZone)

/**
 * Looks up the ledger by number and returns its first invoice as listed in the response, or null.
 */
internal fun getLatestLedgerResponse(data: GetLedgerInvoicesQuery.Data, ledgerNumber: String, timeZone: TimeZone): Bill? =
    data.findLedgerEntry(ledgerNumber, timeZone)

/**
 * Card entries skip incomplete edges rather than throwing.
 */
internal fun getCardResponse(data: GetPreKrakenBillingHistoryQuery.Data): BillingHistory =
    data.toCardResponse()

internal fun getTransactionResponse(data: GetTransactionHistoryQuery.Data, currency: Currency2): TransactionHistory =
    data.toTransactionResponse(currency)

internal fun getBillResponse(data: GetBillingHistoryQuery.Data): BillingHistory =
    data.toBillResponse()

/**
 * May return null when the account has no ledgers.
 */
internal fun getLedgerResponse(data: GetLedgerInvoicesQuery.Data, timeZone: TimeZone): BillingHistory? =
    data.toLedgerResponse(timeZone)

/**
 * Always returns a history, empty when no ledger exists.
 */
internal fun getTransactionResult(data: GetLedgerBalanceHistoryQuery.Data, currency: Currency2): TransactionHistory =
    data.toTransactionResult(currency)

internal fun getFirstBill(data: GetBillingHistoryQuery.Data): Bill? =
    data.toFirstBill()

/**
 * Yields the first attachment's temporary URL, or null.
 */
internal fun getFirstValue(data: GetBillQuery.Data): String? =
    data.extractFirstValue()

/**
 * The amount is built with moneyFromValue; see the mapper above.
 */
internal fun getBalanceList(data: GetPendingPaymentsQuery.PendingPaymentsData, currency: Currency2): List<BalancePayment> =
    data.toBalanceList(currency)

/**
 * Returns the first statement of the ledger with the given number, or null.
 */
internal fun getLatestPeriodResponse(data: GetLedgerStatementsQuery.Data, ledgerNumber: String, timeZone: TimeZone): Bill? =
    data.findPeriodEntry(ledgerNumber, timeZone)
