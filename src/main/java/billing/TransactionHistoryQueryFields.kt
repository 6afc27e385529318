/*
 * Adds read-only extension properties to the query types imported as GetTransactionHistoryQuery.
 * Each calls its get function on every read and stores nothing. They let the mapper walk data,
 * account, transactions, page info, edges, node, charge and consumption with property syntax.
 */
package billing

import app.account.models.BillingInput as GetTransactionHistoryQuery

// The transaction history query keeps its fields private and exposes them through get functions;
// these read them under the field names the response mapper uses.

internal val GetTransactionHistoryQuery.Data.account: GetTransactionHistoryQuery.Account?
    get() = getAccount()

/**
 * Nullable, so the mapper must handle a missing transactions block.
 */
internal val GetTransactionHistoryQuery.Account.transactions: GetTransactionHistoryQuery.Transactions?
    get() = getTransactions()

/**
 * Never null once transactions exist.
 */
internal val GetTransactionHistoryQuery.Transactions.pageInfo: GetTransactionHistoryQuery.PageInfo
    get() = getPageInfo()

internal val GetTransactionHistoryQuery.PageInfo.endCursor: String?
    get() = getEndCursor()

/**
 * A plain Boolean, so it always tells whether more pages exist.
 */
internal val GetTransactionHistoryQuery.PageInfo.hasNextPage: Boolean
    get() = getHasNextPage()

internal val GetTransactionHistoryQuery.Edge.node: GetTransactionHistoryQuery.Node?
    get() = getNode()

/**
 * Nullable, so a node may come without an id.
 */
internal val GetTransactionHistoryQuery.Node.id: String?
    get() = getId()

/**
 * The only non-null String on a node.
 */
internal val GetTransactionHistoryQuery.Node.typename: String
    get() = getTypename()

internal val GetTransactionHistoryQuery.Node.postedDate: kotlinx.datetime.LocalDate?
    get() = getPostedDate()

/**
 * A raw Int, not a Money value.
 */
internal val GetTransactionHistoryQuery.Node.balanceCarriedForward: Int?
    get() = getBalanceCarriedForward()

/**
 * Nullable, so readers must choose how to treat null.
 */
internal val GetTransactionHistoryQuery.Node.isHeld: Boolean?
    get() = getIsHeld()

internal val GetTransactionHistoryQuery.Node.title: String?
    get() = getTitle()

/**
 * Null when the node has no charge part.
 */
internal val GetTransactionHistoryQuery.Node.onCharge: GetTransactionHistoryQuery.OnCharge?
    get() = getOnCharge()

internal val GetTransactionHistoryQuery.Node.transactionTypeAmount: app.action.model.TransactionTypeAmount
    get() = getTransactionTypeAmount()

internal val GetTransactionHistoryQuery.OnCharge.consumption: GetTransactionHistoryQuery.Consumption?
    get() = getConsumption()

/**
 * Both consumption dates and quantity are nullable.
 */
internal val GetTransactionHistoryQuery.Consumption.startDate: kotlinx.datetime.LocalDate?
    get() = getStartDate()

internal val GetTransactionHistoryQuery.Consumption.endDate: kotlinx.datetime.LocalDate?
    get() = getEndDate()

internal val GetTransactionHistoryQuery.Consumption.quantity: Double?
    get() = getQuantity()
