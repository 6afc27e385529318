/*
 * Declares an Apollo GraphQL query that reads one page of invoices for a single ledger of an
 * account, using first/after cursor paging. The four constructor values are the operation
 * variables, and serializeVariables writes them out through a variables adapter. adapter() parses
 * the response into the nested Data classes, while document(), name(), id() and rootField()
 * describe the operation to the client. To read further pages, pass the previous
 * PageInfo.endCursor back as cursor while hasNextPage is true.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.g
import unnamed.DateTimeAdapter
import unnamed.DateValue
import unnamed.LedgerInvoicesDataAdapter
import unnamed.LedgerInvoicesSelections
import unnamed.LedgerInvoicesVariablesAdapter
import unnamed.ObjectTypes

/**
 * Only cursor is nullable, matching the optional $cursor variable; first feeds invoices(first:)
 * and cursor feeds after:.
 */
data class GetLedgerInvoicesQuery(
    val accountNumber: String,
    val ledgerNumber: String,
    val first: Int,
    val cursor: String?
) : Query<GetLedgerInvoicesQuery.Data> {
    companion object {
        /**
         * Every field selected here must have a matching property in the nested data classes,
         * because ADAPTER parses the response into them.
         */
        val OPERATION_DOCUMENT: String
            get() = "query getLedgerInvoices(\$accountNumber: String!, \$ledgerNumber: String!, \$first: Int!, \$cursor: String) { account(accountNumber: \$accountNumber) { __typename ledgers(ledgerNumber: \$ledgerNumber) { __typename number invoices(first: \$first, after: \$cursor) { __typename pageInfo { __typename endCursor hasNextPage } edges { __typename node { __typename id firstIssued pdfUrl annulledBy { __typename id firstIssued } documentDebtPosition { __typename dueDate expectedAmount remainingAmount } } } } } number } }"

        val ROOT_FIELD: g =
            g.a("data", ObjectTypes.type)
                .e(LedgerInvoicesSelections.root)
                .c()

        /**
         * Built once in the companion, so each adapter() call returns the same instance.
         */
        val ADAPTER: Adapter<Data> =
            LedgerInvoicesDataAdapter.obj()
    }

    override fun id(): String = "4d5fa69c3adae185c19574b08feeee0c90a4fef374cf40ba16f947adaea50663"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "getLedgerInvoices"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ): Unit {
        // withDefaultValues is passed through unchanged.
        LedgerInvoicesVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): g = ROOT_FIELD

    data class Data(
        val account: Account?
    ) : Query.a

    /**
     * ledgers comes from ledgers(ledgerNumber:) as a nullable list, so callers must handle null or
     * any number of entries.
     */
    data class Account(
        val __typename: String,
        val ledgers: List<Ledger>?,
        val number: String?
    )

    data class Ledger(
        val __typename: String,
        val number: String?,
        val invoices: Invoices?
    )

    data class Invoices(
        val __typename: String,
        val pageInfo: PageInfo,
        val edges: List<Edge>
    )

    /**
     * endCursor is the value to send back as cursor for the next page.
     */
    data class PageInfo(
        val __typename: String,
        val endCursor: String?,
        val hasNextPage: Boolean
    )

    data class Edge(
        val __typename: String,
        val node: Node?
    )

    /**
     * All fields except __typename are nullable here, while AnnulledBy.id is non-null.
     */
    data class Node(
        val __typename: String,
        val id: Int?,
        val firstIssued: DateTimeAdapter?,
        val pdfUrl: String?,
        val annulledBy: AnnulledBy?,
        val documentDebtPosition: DocumentDebtPosition?
    )

    data class AnnulledBy(
        val __typename: String,
        val id: Int,
        val firstIssued: DateTimeAdapter?
    )

    /**
     * dueDate and both amounts are non-null, unlike the fields of Node.
     */
    data class DocumentDebtPosition(
        val __typename: String,
        val dueDate: DateValue,
        val expectedAmount: Int,
        val remainingAmount: Int
    )
}
