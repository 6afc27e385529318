/*
 * Builds the selection tree for one page of invoices on a chosen ledger. The path runs from the
 * account picked by accountNumber, to ledgers filtered by ledgerNumber, to an invoices connection
 * paged by the cursor and first variables. Each invoice node gives its id, its first issue time
 * and, when present, the annulment's id and issue time. Lists are declared from the innermost out,
 * so every child list exists before the field that nests it is built.
 */
package app.account.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.banking.AccountFields
import app.banking.AnnulmentBillingDocumentType
import app.banking.BooleanType
import app.banking.DateTimeScalar
import app.banking.IntType
import app.banking.InvoiceBillingDocumentConnectionConnection
import app.banking.InvoiceBillingDocumentConnectionEdge
import app.banking.InvoiceBillingDocumentType
import app.banking.LedgerType
import app.banking.PageInfo
import app.banking.QuerySchema
import app.banking.StringType

object InvoicesQuery {

    /**
     * Paging state for the invoices connection. endCursor is nullable, and hasNextPage is declared
     * non-null.
     */
    private val pageInfoSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("endCursor", StringType.type).build(),
        CompiledField.Builder("hasNextPage", BooleanType.type.notNull()).build(),
    )

    /**
     * Inside annulledBy the id is non-null, but annulledBy itself is nullable, so an invoice
     * without an annulment carries null there.
     */
    private val annulledByFieldSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IntType.type.notNull()).build(),
        CompiledField.Builder("firstIssued", DateTimeScalar.type).build(),
    )

    /**
     * Unlike the annulment id, the invoice id is nullable; both ids use IntType, not IdType.
     */
    private val invoiceSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IntType.type).build(),
        CompiledField.Builder("firstIssued", DateTimeScalar.type).build(),
        CompiledField.Builder("annulledBy", AnnulmentBillingDocumentType.type).selections(annulledByFieldSelections).build(),
    )

    private val nodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", InvoiceBillingDocumentType.type).selections(invoiceSelections).build(),
    )

    /**
     * pageInfo is listed before edges here. Both are non-null, and edges is a non-null list of
     * nullable entries.
     */
    private val connectionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("pageInfo", PageInfo.type.notNull()).selections(pageInfoSelections).build(),
        CompiledField.Builder("edges", InvoiceBillingDocumentConnectionEdge.type.list().notNull()).selections(nodeSelections).build(),
    )

    /**
     * invoices binds the cursor and first variables to LedgerType.afterFieldTwo and
     * LedgerType.firstFieldTwo. number and __typename identify the ledger each page belongs to.
     */
    private val ledgerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("number", StringType.type).build(),
        CompiledField.Builder("invoices", InvoiceBillingDocumentConnectionConnection.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder(LedgerType.afterFieldTwo).value(CompiledVariable("cursor")).build(),
                    CompiledArgument.Builder(LedgerType.firstFieldTwo).value(CompiledVariable("first")).build(),
                )
            )
            .selections(connectionSelections)
            .build(),
        CompiledField.Builder("__typename", StringType.type.notNull()).build()
    )

    /**
     * ledgers is filtered by the ledgerNumber variable through AccountFields.ledgerNumberFilter,
     * but the field stays a nullable list, so callers pick the ledger out of a list that may be
     * null or empty.
     */
    private val accountLedgerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("ledgers", LedgerType.type.list())
            .arguments(listOf(CompiledArgument.Builder(AccountFields.ledgerNumberFilter).value(CompiledVariable("ledgerNumber")).build()))
            .selections(ledgerSelections)
            .build(),
        CompiledField.Builder("number", StringType.type).build(),
        CompiledField.Builder("__typename", StringType.type.notNull()).build()
    )

    /**
     * Root field, bound to the accountNumber variable.
     */
    private val accountSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", AccountFields.accountType)
            .arguments(listOf(CompiledArgument.Builder(QuerySchema.accountNumberArgument).value(CompiledVariable("accountNumber")).build()))
            .selections(accountLedgerSelections)
            .build()
    )

    /**
     * A getter over the stored list, so no rebuild per call.
     */
    val selections: List<CompiledSelection> get() = accountSelections
}
