/*
 * Loads direct debit instructions for one account, filtered by a list of statuses.
 * serializeVariables turns the constructor's accountNumber and status into GraphQL variables. The
 * adapter maps the reply into Data, whose classes follow the document's nesting: account,
 * directDebitInstructions, edges, node.
 */
package app.account.models

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.queries.GetTalleTecInstructionsSelections
import app.banking.DirectDebitInstructionStatus
import app.banking.QuerySchema
import app.graphql.adapter.AccountStatusInputAdapter
import app.graphql.adapter.AccountWrapperAdapter

data class GetTalleTecInstructionsQuery(
    val accountNumber: String,
    val status: List<DirectDebitInstructionStatus>
) : Query<GetTalleTecInstructionsQuery.Data> {

    companion object {
        /**
         * first: 10 caps the result at ten edges. No cursor or pageInfo is selected, so this query
         * cannot page past them. The variable status feeds the argument statuses.
         */
        fun document(): String = "query GetTalleTecInstructions(${'$'}accountNumber: String!, ${'$'}status: [DirectDebitInstructionStatus]!) { account(accountNumber: ${'$'}accountNumber) { directDebitInstructions(first: 10, statuses: ${'$'}status) { edges { node { id accountHolder maskedIban maskedAccountIdentifier sortCode __typename } } } number __typename } }"
    }

    override fun adapter(): Adapter<Data> = AccountWrapperAdapter.obj()

    override fun id(): String = "3f41452a0e09b97dd59a6fde909b585fdfdae0f8adca1df88472a00f99b7f8dd"

    override fun document(): String = Companion.document()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // status is declared [DirectDebitInstructionStatus]!, so the list itself must always be
        // sent, matching the non-null Kotlin List. An empty list is still a valid value to write.
        AccountStatusInputAdapter.writeAccountInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", QuerySchema.holder.queryType)
        .selections(GetTalleTecInstructionsSelections.selections)
        .build()

    override fun name(): String = "GetTalleTecInstructions"

    data class Data(
        val account: Account?
    ) : Query.Data

    data class Account(
        val directDebitInstructions: DirectDebitInstructions?,
        val number: String?,
        val __typename: String
    )

    data class DirectDebitInstructions(
        val edges: List<Edge>
    )

    data class Edge(
        val node: Node?
    )

    /**
     * id, accountHolder and sortCode are declared non-null and must have values. maskedIban and
     * maskedAccountIdentifier may be null.
     */
    data class Node(
        val id: String,
        val accountHolder: String,
        val maskedIban: String?,
        val maskedAccountIdentifier: String?,
        val sortCode: String,
        val __typename: String
    )
}
