/*
 * Exposes the nested values of BillingInput as Kotlin properties, along one path from the query's
 * Data through the account, its transactions connection and each edge's node down to a charge's
 * consumption, with PageInfo beside the edges. Every property is a getter that calls its
 * Java-style counterpart on each read, so none stores a value or adds a check of its own.
 */
package app.account.models

import app.action.model.TransactionTypeAmount
import app.banking.CurrencyEnumValue
import dm.LocalDate

// Property-style access to the transaction history query's values, named after the response
// fields, for the generated adapters; each reads the matching getter.

val BillingInput.accountNumber: String get() = getAccountNumber()
val BillingInput.cursor: String? get() = getCursor()

val BillingInput.Data.account: BillingInput.Account? get() = getAccount()

val BillingInput.Account.transactions: BillingInput.Transactions? get() = getTransactions()
val BillingInput.Account.number: String? get() = getNumber()
val BillingInput.Account.typename: String get() = getTypename()

val BillingInput.Transactions.edges: List<BillingInput.Edge> get() = getEdges()
val BillingInput.Transactions.pageInfo: BillingInput.PageInfo get() = getPageInfo()

val BillingInput.Edge.node: BillingInput.Node? get() = getNode()

/**
 * Named __typename here, unlike Account.typename, though both read getTypename.
 */
val BillingInput.Node.__typename: String get() = getTypename()
val BillingInput.Node.id: String? get() = getId()
val BillingInput.Node.postedDate: LocalDate? get() = getPostedDate()
val BillingInput.Node.balanceCarriedForward: Int? get() = getBalanceCarriedForward()
val BillingInput.Node.isHeld: Boolean? get() = getIsHeld()
val BillingInput.Node.title: String? get() = getTitle()
/**
 * onCharge holds the charge-only part of a node; it and its consumption are both nullable, so
 * reaching a quantity or date takes safe calls at each step from node.
 */
val BillingInput.Node.onCharge: BillingInput.OnCharge? get() = getOnCharge()
val BillingInput.Node.transactionTypeAmount: TransactionTypeAmount get() = getTransactionTypeAmount()

val BillingInput.OnCharge.consumption: BillingInput.Consumption? get() = getConsumption()

val BillingInput.Consumption.startDate: LocalDate? get() = getStartDate()
val BillingInput.Consumption.endDate: LocalDate? get() = getEndDate()
val BillingInput.Consumption.quantity: Double? get() = getQuantity()
val BillingInput.Consumption.unit: CurrencyEnumValue? get() = getUnit()

/**
 * The paging values of the transactions connection; like every property here they are read afresh
 * from the getter, not cached.
 */
val BillingInput.PageInfo.endCursor: String? get() = getEndCursor()
val BillingInput.PageInfo.hasNextPage: Boolean get() = getHasNextPage()
