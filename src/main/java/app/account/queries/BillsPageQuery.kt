/*
 * Builds the selection tree for one page of an account's bills. The path runs from account to a
 * bills connection with cursor arguments, then to edges whose nodes give id, type and date fields,
 * alongside pageInfo. The cursor and first variables position and size the page, and pageInfo
 * reports where it ended. Lists are declared innermost first because each is handed as children to
 * the field defined after it.
 */
package app.account.queries

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import app.banking.AccountFields
import app.banking.BillConnectionTypeEdge
import app.banking.BillConnectionTypeOperation
import app.banking.BillInterface
import app.banking.BillType
import app.banking.BooleanType
import app.banking.DateScalar
import app.banking.IdType
import app.banking.PageInfo
import app.banking.QuerySchema
import app.banking.StringType

object BillsPageQuery {

    /**
     * Nodes are read through BillInterface, so only these shared fields are requested. None of
     * them is declared non-null, so any one may be absent in a response.
     */
    private val billFieldSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IdType.type).build(),
        CompiledField.Builder("billType", BillType.type).build(),
        CompiledField.Builder("fromDate", DateScalar.type).build(),
        CompiledField.Builder("toDate", DateScalar.type).build(),
        CompiledField.Builder("issuedDate", DateScalar.type).build(),
    )

    private val nodeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("node", BillInterface.interfaceType).selections(billFieldSelections).build()
    )

    /**
     * endCursor and hasNextPage describe where this page stopped. A follow-up request can pass
     * endCursor as the cursor variable while hasNextPage is true; only hasNextPage is declared
     * non-null.
     */
    private val pageInfoSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("endCursor", StringType.type).build(),
        CompiledField.Builder("hasNextPage", BooleanType.type.notNull()).build())

    /**
     * edges and pageInfo are siblings under bills. edges is a non-null list whose entries may
     * still be null.
     */
    private val edgeSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("edges", BillConnectionTypeEdge.type.list().notNull()).selections(nodeSelections).build(),
        CompiledField.Builder("pageInfo", PageInfo.type.notNull()).selections(pageInfoSelections).build()
    )

    /**
     * Three arguments: cursor and first come from variables, while includeBillsWithoutPdf is
     * pinned to the literal false on every request.
     */
    private val billsSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("bills", BillConnectionTypeOperation.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder(AccountFields.afterDocumentsArgument).value(CompiledVariable("cursor")).build(),
                    CompiledArgument.Builder(AccountFields.firstDocumentsArgument).value(CompiledVariable("first")).build(),
                    CompiledArgument.Builder(AccountFields.includeBillsWithoutPdfArgument).value(false).build(),
                )
            )
            .selections(edgeSelections)
            .build(),
        CompiledField.Builder("number", StringType.type).build(),
        CompiledField.Builder("__typename", StringType.type.notNull()).build()
    )

    private val accountSelections: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", AccountFields.accountType)
            .arguments(listOf(CompiledArgument.Builder(QuerySchema.accountNumberArgument).value(CompiledVariable("accountNumber")).build()))
            .selections(billsSelections)
            .build(),
    )

    /**
     * Returns the stored root list; nothing is recomputed per read.
     */
    val selections: List<CompiledSelection> get() = accountSelections
}
