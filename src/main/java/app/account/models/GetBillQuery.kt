/*
 * Fetches the first attachment URL of one bill on one account, using Apollo's Query contract. The
 * constructor values become GraphQL variables through serializeVariables, and the document and
 * operation id identify the request. The adapter turns the reply into the nested Data classes,
 * which follow the selection path account, bill, attachments, edges, node.
 */
package app.account.models

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.queries.BillAttachmentsQuery
import app.banking.BillType
import app.banking.QuerySchema
import app.graphql.adapter.AccountQueryDataAdapter
import app.graphql.adapter.BillPaymentVariablesWriter

data class GetBillQuery(
    val accountNumber: String,
    val billId: String,
    val billType: BillType
) : Query<GetBillQuery.Data> {

    companion object {
        /**
         * ${'$'} yields a literal dollar sign inside the Kotlin string template, so the text sent
         * reads $accountNumber and so on. attachments(first: 1) asks for at most one edge.
         */
        fun document(): String = "query GetBill(${'$'}accountNumber: String!, ${'$'}billId: ID!, ${'$'}billType: BillTypeEnum!) { account(accountNumber: ${'$'}accountNumber) { bill(id: ${'$'}billId, billType: ${'$'}billType) { attachments(first: 1) { edges { node { temporaryUrl } } } } number __typename } }"
    }

    override fun adapter(): Adapter<Data> = AccountQueryDataAdapter.obj()

    override fun id(): String = "65125555f0922b86baa2e9e378d3151c76e38da34fc912650d5c1fefef118b7f"

    override fun document(): String = Companion.document()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Writing is delegated, and this query is passed so the writer can read accountNumber,
        // billId and billType.
        BillPaymentVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", QuerySchema.holder.queryType)
        .selections(BillAttachmentsQuery.selections)
        .build()

    override fun name(): String = "GetBill"

    data class Data(
        val account: Account?
    ) : Query.Data

    /**
     * number and __typename sit beside bill on the account, matching where the document selects
     * them.
     */
    data class Account(
        val bill: Bill?,
        val number: String?,
        val __typename: String
    )

    data class Bill(
        val attachments: Attachments?
    )

    data class Attachments(
        val edges: List<Edge>
    )

    data class Edge(
        val node: Node?
    )

    data class Node(
        val temporaryUrl: String?
    )
}
