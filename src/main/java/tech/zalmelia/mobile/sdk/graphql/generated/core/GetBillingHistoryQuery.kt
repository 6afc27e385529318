/*
 * Pages through an account's bills by asking for `first` bills after `cursor`, with each reply's
 * PageInfo saying whether more remain and where to resume. As Apollo builds each request,
 * GetBillingHistoryVariablesSerializer writes the three constructor values, and the shared ADAPTER
 * reads the response into Data, Account, Bills, Edge and Node together with PageInfo. Calls must
 * run in order: the first one passes cursor as null, and each later one passes the previous
 * endCursor for as long as hasNextPage is true. The companion object builds the adapter and root
 * field once for all instances.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.BillType
import unnamed.DateValue
import unnamed.GetBillingHistoryDataAdapter
import unnamed.GetBillingHistoryRootSelections
import unnamed.GetBillingHistoryVariablesSerializer
import unnamed.ObjectTypes

public data class GetBillingHistoryQuery(
    public val accountNumber: String,
    public val first: Int,
    public val cursor: String?,
) : Query<GetBillingHistoryQuery.Data> {
    override fun id(): String = "f2a15e71b6afc7779af9168c5a6868543c2f8d4a71910c67229546e44715d3ab"
    override fun name(): String = "getBillingHistory"
    override fun document(): String = getQueryString()
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = GetBillingHistoryVariablesSerializer.serialize(writer, this, customScalarAdapters, withDefaultValues)
    override fun adapter() = ADAPTER
    override fun rootField(): CompiledField = ROOT_FIELD

    public companion object {
        // Shared by every instance of the query
        private val ADAPTER = GetBillingHistoryDataAdapter.obj()
        private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ObjectTypes.root()).selections(GetBillingHistoryRootSelections.selections()).build()

        /**
         * includeBillsWithoutPDF is fixed to false in the text, so callers cannot change it
         * through a variable; id, billType and the three dates are the only fields selected per
         * bill.
         */
        public fun getQueryString(): String = "query getBillingHistory(${'$'}accountNumber: String!, ${'$'}first: Int!, ${'$'}cursor: String) { account(accountNumber: ${'$'}accountNumber) { __typename bills(first: ${'$'}first, includeBillsWithoutPDF: false, after: ${'$'}cursor) { __typename edges { __typename node { __typename id billType fromDate toDate issuedDate } } pageInfo { __typename endCursor hasNextPage } } number } }"
    }

    public data class Data(
        public val account: Account?,
    ) : Query.Data

    public data class Account(
        public val __typename: String,
        public val bills: Bills?,
        public val number: String?,
    )

    public data class Bills(
        public val __typename: String,
        public val edges: List<Edge?>,
        public val pageInfo: PageInfo,
    )

    public data class Edge(
        public val __typename: String,
        public val node: Node?,
    )

    /**
     * Every field is nullable, and dates arrive as DateValue and the type as BillType, so a caller
     * must check each one before sorting or display.
     */
    public data class Node(
        public val __typename: String,
        public val id: String?,
        public val billType: BillType?,
        public val fromDate: DateValue?,
        public val toDate: DateValue?,
        public val issuedDate: DateValue?,
    )

    /**
     * For example, with first = 10 a call with cursor null returns up to 10 edges; if hasNextPage
     * is true, passing endCursor as cursor fetches the next 10.
     */
    public data class PageInfo(
        public val __typename: String,
        public val endCursor: String?,
        public val hasNextPage: Boolean,
    )
}
