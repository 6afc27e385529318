/*
 * Builds one page of transactions for a ledger. The path runs from the account picked by
 * accountNumber, to ledgers filtered by ledgerNumber, to the ledger's name, type and balance, and
 * then to a transactions connection positioned by the cursor variable. Each node reads common
 * fields plus two type-conditioned fragments, so the fields received depend on the transaction's
 * concrete type. Lists are declared innermost first because each is passed as children to the
 * field built after it.
 */
package app.account.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import graphql.selections.TransactionSelections
import app.banking.AccountFields
import app.banking.BooleanType
import app.banking.Consumption
import app.banking.DateScalar
import app.banking.DecimalScalar
import app.banking.IdType
import app.banking.IntType
import app.banking.LedgerType
import app.banking.PageInfo
import app.banking.QuerySchema
import app.banking.StringType
import app.banking.TransactionConnectionConnectionType
import app.banking.TransactionConnectionEdgeType
import app.banking.TransactionType

object TransactionsQuery {

    /**
     * The consumption period and quantity. quantity uses DecimalScalar, while the dates use
     * DateScalar.
     */
    private val consumptionFieldSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("startDate", DateScalar.type).build(),
        CompiledField.Builder("endDate", DateScalar.type).build(),
        CompiledField.Builder("quantity", DecimalScalar.type).build(),
    )

    /**
     * Wraps the consumption fields so they can be attached to the Charge fragment only.
     */
    private val consumptionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("consumption", Consumption.type).selections(consumptionFieldSelections).build(),
    )

    /**
     * __typename and five plain fields are read for every node, and
     * TransactionSelections.transactionFields is added for Charge, Credit, Payment and Refund. For
     * a Charge both fragments match, giving those shared fields plus consumption. A Refund gets
     * the shared fields without consumption. A type outside the four gets only the six plain
     * fields.
     */
    private val transactionSelections: List<CompiledSelection> = listOf<CompiledSelection>(
        CompiledField.Builder("__typename", StringType.type.notNull()).build(),
        CompiledField.Builder("id", IdType.type).build(),
        CompiledField.Builder("postedDate", DateScalar.type).build(),
        CompiledField.Builder("balanceCarriedForward", IntType.type).build(),
        CompiledField.Builder("isHeld", BooleanType.type).build(),
        CompiledField.Builder("title", StringType.type).build(),
        CompiledFragment.Builder("TransactionType", listOf("Charge", "Credit", "Payment", "Refund"))
            .selections(TransactionSelections.transactionFields)
            .build(),
        CompiledFragment.Builder("Charge", listOf("Charge")).selections(consumptionSelections).build(),
    )

    private val nodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", TransactionType.type).selections(transactionSelections).build(),
    )

    /**
     * Paging state; endCursor is nullable, and hasNextPage is declared non-null.
     */
    private val pageInfoSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("endCursor", StringType.type).build(),
        CompiledField.Builder("hasNextPage", BooleanType.type.notNull()).build()
    )

    /**
     * edges is a non-null list of nullable entries, with pageInfo as its sibling under
     * transactions.
     */
    private val edgeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("edges", TransactionConnectionEdgeType.type.list().notNull()).selections(nodeSelections).build(),
        CompiledField.Builder("pageInfo", PageInfo.type.notNull()).selections(pageInfoSelections).build()
    )

    /**
     * The page position comes from the cursor variable, but the count argument is the literal 10.
     * Unlike InvoicesQuery and StatementsQuery, there is no first variable to supply.
     */
    private val ledgerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("name", StringType.type).build(),
        CompiledField.Builder("ledgerType", StringType.type).build(),
        CompiledField.Builder("balance", IntType.type).build(),
        CompiledField.Builder("transactions", TransactionConnectionConnectionType.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder(LedgerType.afterFieldThree).value(CompiledVariable("cursor")).build(),
                    CompiledArgument.Builder(LedgerType.firstFieldThree).value(10).build(),
                )
            )
            .selections(edgeSelections)
            .build(),
        CompiledField.Builder("number", StringType.type).build(),
        CompiledField.Builder("__typename", StringType.type.notNull()).build()
    )

    /**
     * ledgerNumber filters the ledgers list, which is still nullable, so callers read the match
     * out of a list that may be empty.
     */
    private val ledgerAccountSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("number", StringType.type).build(),
        CompiledField.Builder("ledgers", LedgerType.type.list())
            .arguments(listOf(CompiledArgument.Builder(AccountFields.ledgerNumberFilter).value(CompiledVariable("ledgerNumber")).build()))
            .selections(ledgerSelections)
            .build(),
        CompiledField.Builder("__typename", StringType.type.notNull()).build()
    )

    /**
     * Root field bound to accountNumber; together with ledgerNumber and cursor, these are the
     * operation's variables.
     */
    private val accountSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", AccountFields.accountType)
            .arguments(listOf(CompiledArgument.Builder(QuerySchema.accountNumberArgument).value(CompiledVariable("accountNumber")).build()))
            .selections(ledgerAccountSelections)
            .build()
    )

    /**
     * Returns the same stored list on each read.
     */
    val selections: List<CompiledSelection> get() = accountSelections
}
