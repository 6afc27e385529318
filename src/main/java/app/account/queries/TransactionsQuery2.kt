/*
 * Describes, as Apollo compiled selections, a query for one page of an account's transactions: at
 * most ten after the cursor variable. Each transaction node selects __typename and a few common
 * fields, then two fragments. One fragment, over Charge, Credit, Payment and Refund, takes its
 * fields from TransactionSelections.transactionFields. The other, over Charge only, adds a
 * consumption object. The connection also selects edges and pageInfo. The lists are declared
 * leaf-first because the object initializes its properties top to bottom.
 */
package app.account.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.banking.AccountFields
import app.banking.BooleanType
import app.banking.Consumption
import app.banking.ConsumptionUnit
import app.banking.DateScalar
import app.banking.DecimalScalar
import app.banking.IdType
import app.banking.IntType
import app.banking.PageInfo
import app.banking.QuerySchema
import app.banking.StringType
import app.banking.TransactionConnectionConnectionType
import app.banking.TransactionConnectionEdgeType
import app.banking.TransactionType
import graphql.selections.TransactionSelections

/**
 * Immutable selection lists, built once on first access.
 */
object TransactionsQuerySelections {
    /* Consumption Fields */
    private val consumptionFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("startDate", DateScalar.type).build(),
            CompiledField.Builder("endDate", DateScalar.type).build(),
            CompiledField.Builder("quantity", DecimalScalar.type).build(),
            CompiledField.Builder("unit", ConsumptionUnit.type).build()
        )

    /**
     * Wraps the consumption fields (dates, decimal quantity, unit) under a consumption object.
     * This list is used only in the Charge fragment.
     */
    private val consumptionSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("consumption", Consumption.type)
                .selections(consumptionFields).build()
        )

    /* Transaction Fields */
    private val transactionFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringType.type.notNull()).build(),
            CompiledField.Builder("id", IdType.type).build(),
            CompiledField.Builder("postedDate", DateScalar.type).build(),
            CompiledField.Builder("balanceCarriedForward", IntType.type).build(),
            CompiledField.Builder("isHeld", BooleanType.type).build(),
            CompiledField.Builder("title", StringType.type).build(),
            CompiledFragment.Builder("TransactionType", listOf("Charge", "Credit", "Payment", "Refund"))
                .selections(TransactionSelections.transactionFields)
                .build(),
            CompiledFragment.Builder("Charge", listOf("Charge"))
                .selections(consumptionSelections)
                .build()
        )

    /**
     * The transaction fields placed on each node select __typename first, so the response shows
     * which fragments apply. For example, a Credit node carries the common fields plus those from
     * TransactionSelections, but no consumption. A Charge node matches both fragments, so it
     * carries those same fields and consumption as well.
     */
    private val transactionNodeSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("node", TransactionType.type)
                .selections(transactionFields).build()
        )

    /* Transactions Connection */
    private val pageInfoFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("endCursor", StringType.type).build(),
            CompiledField.Builder("hasNextPage", BooleanType.type.notNull()).build()
        )

    /**
     * edges is declared before pageInfo here. pageInfo selects endCursor (nullable) and
     * hasNextPage (non-null).
     */
    private val transactionConnectionFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("edges", TransactionConnectionEdgeType.type.list().notNull())
                .selections(transactionNodeSelections).build(),
            CompiledField.Builder("pageInfo", PageInfo.type.notNull())
                .selections(pageInfoFields).build()
        )

    /**
     * after is bound to the cursor variable and first is the literal 10, so each request returns
     * at most ten transactions. number and __typename are selected on the account.
     */
    private val transactionsSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("transactions", TransactionConnectionConnectionType.type)
                .arguments(
                    listOf(
                        CompiledArgument.Builder(AccountFields.afterTransactionsArgument).value(CompiledVariable("cursor")).build(),
                        CompiledArgument.Builder(AccountFields.firstTransactionsArgument).value(10).build()
                    )
                )
                .selections(transactionConnectionFields).build(),
            CompiledField.Builder("number", StringType.type).build(),
            CompiledField.Builder("__typename", StringType.type.notNull()).build()
        )

    /**
     * Public root: account by the accountNumber variable, then the transactions selection above.
     */
    val accountSelections: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("account", AccountFields.type)
                .arguments(listOf(CompiledArgument.Builder(QuerySchema.accountNumberArgument).value(CompiledVariable("accountNumber")).build()))
                .selections(transactionsSelections).build()
        )
}
