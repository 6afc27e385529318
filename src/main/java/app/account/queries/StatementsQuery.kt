/*
 * Builds the selection tree for one page of statements on a chosen ledger. The path runs from the
 * account picked by accountNumber, to ledgers filtered by ledgerNumber, to a statements connection
 * paged by the cursor and first variables. Each statement node gives its id, its period bounds
 * and, when present, the annulment's id and issue time. Lists are declared innermost first because
 * each is passed as children to the field defined after it, and object properties initialise in
 * that order.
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
import app.banking.LedgerType
import app.banking.PageInfo
import app.banking.QuerySchema
import app.banking.StatementBillingDocumentConnectionConnection
import app.banking.StatementBillingDocumentConnectionEdge
import app.banking.StatementBillingDocumentType
import app.banking.StringType

object StatementsQuery {

    /**
     * Paging state for the statements connection. A follow-up request can send endCursor as the
     * cursor variable while the non-null hasNextPage is true.
     */
    private val pageInfoSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("endCursor", StringType.type).build(),
        CompiledField.Builder("hasNextPage", BooleanType.type.notNull()).build(),
    )

    /**
     * The annulment id is non-null, but annulledBy itself is nullable, so a statement that was
     * never annulled has null there.
     */
    private val annulledByFieldSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IntType.type.notNull()).build(),
        CompiledField.Builder("firstIssued", DateTimeScalar.type).build(),
    )

    /**
     * startAt and endAt are declared non-null, while id and annulledBy may be null. Both bounds
     * use DateTimeScalar, not the DateScalar used by bills.
     */
    private val statementSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IntType.type).build(),
        CompiledField.Builder("startAt", DateTimeScalar.type.notNull()).build(),
        CompiledField.Builder("endAt", DateTimeScalar.type.notNull()).build(),
        CompiledField.Builder("annulledBy", AnnulmentBillingDocumentType.type).selections(annulledByFieldSelections).build(),
    )

    private val nodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", StatementBillingDocumentType.type).selections(statementSelections).build()
    )

    /**
     * pageInfo precedes edges. edges is a non-null list whose entries are nullable.
     */
    private val connectionSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("pageInfo", PageInfo.type.notNull()).selections(pageInfoSelections).build(),
        CompiledField.Builder("edges", StatementBillingDocumentConnectionEdge.type.list().notNull()).selections(nodeSelections).build(),
    )

    /**
     * statements binds cursor and first to LedgerType.afterFieldOne and LedgerType.firstFieldOne,
     * which differ from the descriptors the invoices field uses.
     */
    private val ledgerSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("number", StringType.type).build(),
        CompiledField.Builder("statements", StatementBillingDocumentConnectionConnection.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder(LedgerType.afterFieldOne).value(CompiledVariable("cursor")).build(),
                    CompiledArgument.Builder(LedgerType.firstFieldOne).value(CompiledVariable("first")).build(),
                )
            )
            .selections(connectionSelections)
            .build(),
        CompiledField.Builder("__typename", StringType.type.notNull()).build()
    )

    /**
     * The ledgerNumber variable filters ledgers, yet the result is still a nullable list, so a
     * missing ledger shows up as an empty or null list rather than an error in this shape.
     */
    private val ledgerAccountSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("ledgers", LedgerType.type.list())
            .arguments(listOf(CompiledArgument.Builder(AccountFields.ledgerNumberFilter).value(CompiledVariable("ledgerNumber")).build()))
            .selections(ledgerSelections)
            .build(),
        CompiledField.Builder("number", StringType.type).build(),
        CompiledField.Builder("__typename", StringType.type.notNull()).build()
    )

    /**
     * Root field; the operation must declare accountNumber, ledgerNumber, cursor and first.
     */
    private val accountSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", AccountFields.accountType)
            .arguments(listOf(CompiledArgument.Builder(QuerySchema.accountNumberArgument).value(CompiledVariable("accountNumber")).build()))
            .selections(ledgerAccountSelections)
            .build()
    )

    /**
     * A getter over the stored root list.
     */
    val selections: List<CompiledSelection> get() = accountSelections
}
