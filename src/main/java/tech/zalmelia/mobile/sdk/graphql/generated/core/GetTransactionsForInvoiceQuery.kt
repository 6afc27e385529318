/*
 * Defines a GraphQL query that fetches the transactions of one invoice, found by account number,
 * ledger number and invoice id, along with the nested classes its response is parsed into. A
 * caller builds an instance with the four variables. Apollo then uses serializeVariables to write
 * them, document() or id() to identify the operation, adapter() to parse the JSON response into
 * Data, and rootField() for the compiled selection tree. The classes from Data down to Node1
 * follow the nesting of the query text. To page through the transactions, pass PageInfo.endCursor
 * back as transactionCursor while hasNextPage is true.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DataAdapters
import unnamed.FieldArguments
import unnamed.InvoiceTransaction
import unnamed.ObjectTypes
import unnamed.VariablesSerializer

/**
 * transactionCursor is the only optional variable and feeds the `after` argument, so null asks for
 * the first page of transactions.
 */
data class GetTransactionsForInvoiceQuery(
    val accountNumber: String,
    val ledgerNumber: String,
    val invoiceId: Int,
    val transactionCursor: String?
) : Query<GetTransactionsForInvoiceQuery.Data> {
    override fun id(): String = "8a3fa64ad295cd704b54f09d1225629f3b2ab3c642bdeb71af977e9734f51db8"

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = "GetTransactionsForInvoice"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Writing the variables is delegated to a shared serializer, which receives this instance
        // and the withDefaultValues flag.
        VariablesSerializer.serializer.serialize(writer, this, customScalarAdapters,
            withDefaultValues)
    }

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    companion object {
        /**
         * The query asks for at most one invoice (first: 1) and at most 20 transactions per page.
         * Each transaction node spreads the InvoiceTransaction fragment and also selects id under
         * four concrete types.
         */
        val OPERATION_DOCUMENT: String
            get() = "query GetTransactionsForInvoice(\$accountNumber: String!, \$ledgerNumber: String!, \$invoiceId: Int!, \$transactionCursor: String) { account(accountNumber: \$accountNumber) { __typename ledgers(ledgerNumber: \$ledgerNumber) { __typename number invoices(first: 1, invoiceId: \$invoiceId) { __typename edges { __typename node { __typename id transactions(first: 20, after: \$transactionCursor) { __typename edges { __typename node { __typename ...InvoiceTransaction id ... on BillCharge { id } ... on BillCredit { id } ... on BillPayment { id } ... on BillRefund { id } } } pageInfo { __typename endCursor hasNextPage } } } } } } number } }  fragment InvoiceTransaction on BillTransactionType { __typename amounts { __typename gross } createdAt id title reasonCode ... on BillCharge { id title amounts { __typename gross } postedDate consumption { __typename startDate endDate quantity unit } } ... on BillCredit { id title amounts { __typename gross } postedDate } ... on BillPayment { id title amounts { __typename gross } postedDate } ... on BillRefund { id title amounts { __typename gross } postedDate } }"

        /**
         * obj() wraps the shared data adapter so that it reads and writes the response as a JSON
         * object.
         */
        private val ADAPTER: Adapter<Data> =
            DataAdapters.INSTANCE.obj()

        /**
         * The root field is named "data", and its child selections come from FieldArguments.
         */
        private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ObjectTypes.Companion.type())
            .selections(FieldArguments.INSTANCE.root())
            .build()
    }

    data class Data(
        val account: Account?
    ) : Query.Data

    /**
     * ledgers is a list even though the query filters it by a single ledgerNumber.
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
        val edges: List<Edge>
    )

    /**
     * Edge and Node describe the invoice connection, while Edge1 and Node1 describe the nested
     * transaction connection.
     */
    data class Edge(
        val __typename: String,
        val node: Node?
    )

    data class Node(
        val __typename: String,
        val id: Int?,
        val transactions: Transactions?
    )

    data class Transactions(
        val __typename: String,
        val edges: List<Edge1>,
        val pageInfo: PageInfo
    )

    data class Edge1(
        val __typename: String,
        val node: Node1?
    )

    /**
     * Each on* field holds the id selected under its own type condition. invoiceTransaction is
     * non-null and holds the fields of the shared fragment.
     */
    data class Node1(
        val __typename: String,
        val id: String?,
        val onBillCharge: OnBillCharge?,
        val onBillCredit: OnBillCredit?,
        val onBillPayment: OnBillPayment?,
        val onBillRefund: OnBillRefund?,
        val invoiceTransaction: InvoiceTransaction
    )

    /**
     * endCursor becomes the next transactionCursor, and hasNextPage is non-null, so it always
     * tells whether another page exists.
     */
    data class PageInfo(
        val __typename: String,
        val endCursor: String?,
        val hasNextPage: Boolean
    )

    data class OnBillCharge(
        val id: String?
    )

    data class OnBillCredit(
        val id: String?
    )

    data class OnBillPayment(
        val id: String?
    )

    data class OnBillRefund(
        val id: String?
    )
}
