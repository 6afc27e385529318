/*
 * Fetches one bill's most recent attachment (its temporaryUrl and filename) for one account
 * through an Apollo query. When Apollo builds the request, the three constructor values are
 * written as variables by GetBillVariablesSerializer and the text from getQueryString is sent as
 * the document. The response is read by the shared ADAPTER into the nested Data, Account, Bill,
 * Attachments, Edge and Node classes, which follow the selections in ROOT_FIELD. The adapter and
 * root field live in the companion object, so they are built once and reused by every instance.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.BillType
import unnamed.GetBillDataAdapter
import unnamed.GetBillRootSelections
import unnamed.GetBillVariablesSerializer
import unnamed.ObjectTypes

public data class GetBillQuery(
    public val accountNumber: String,
    public val billId: String,
    public val billType: BillType,
) : Query<GetBillQuery.Data> {
    override fun id(): String = "4fec1259ff5245089f7070522c841e3e29a6acaf61d59b50cad1f3af022afd58"
    override fun name(): String = "GetBill"
    override fun document(): String = getQueryString()
    /**
     * Passes this instance to GetBillVariablesSerializer so the three constructor values become
     * variables; withDefaultValues is forwarded unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = GetBillVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
    override fun adapter() = ADAPTER
    override fun rootField(): CompiledField = ROOT_FIELD

    public companion object {
        // Shared by every instance of the query
        private val ADAPTER = GetBillDataAdapter.obj()
        /**
         * Describes a root field named "data" on the root type, whose children come from
         * GetBillRootSelections.
         */
        private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ObjectTypes.root()).selections(GetBillRootSelections.selections()).build()

        /**
         * Each ${'$'} yields a literal dollar sign, so the text reads $accountNumber and the like;
         * attachments(last: 1) requests only the final attachment, and every object selects
         * __typename to fill the matching fields below.
         */
        public fun getQueryString(): String = "query GetBill(${'$'}accountNumber: String!, ${'$'}billId: ID!, ${'$'}billType: BillTypeEnum!) { account(accountNumber: ${'$'}accountNumber) { __typename bill(id: ${'$'}billId, billType: ${'$'}billType) { __typename attachments(last: 1) { __typename edges { __typename node { __typename temporaryUrl filename } } } } number } }"
    }

    public data class Data(
        public val account: Account?,
    ) : Query.Data

    public data class Account(
        public val __typename: String,
        public val bill: Bill?,
        public val number: String?,
    )

    public data class Bill(
        public val __typename: String,
        public val attachments: Attachments?,
    )

    public data class Attachments(
        public val __typename: String,
        public val edges: List<Edge?>,
    )

    public data class Edge(
        public val __typename: String,
        public val node: Node?,
    )

    public data class Node(
        public val __typename: String,
        public val temporaryUrl: String?,
        public val filename: String?,
    )
}
