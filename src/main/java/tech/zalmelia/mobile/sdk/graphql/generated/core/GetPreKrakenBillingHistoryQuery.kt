/*
 * Defines an Apollo query that fetches one page of an account's pre-Kraken bills, ten at a time,
 * with each bill's type, params, id, dates and at most one attachment URL. The client sends the
 * text from getQueryText() together with id() and name(), writes accountNumber and cursor through
 * VariablesSerializer, and ADAPTER parses the response into the nested Data, Account, Bills, Edge,
 * Node and OnPreKrakenBillType objects. The caller drives paging: the first request passes a null
 * cursor, and each later one passes Bills.pageInfo.endCursor from the previous response while
 * hasNextPage is true.
 */
package tech.zalmelia.mobile.sdk.graphql.generated.core

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.DateValue
import unnamed.ObjectTypes
import unnamed.PreKrakenBillType
import unnamed.PreKrakenDataAdapter
import unnamed.RootFieldConditions
import unnamed.VariablesSerializer

/**
 * Because this is a data class, two instances with the same accountNumber and cursor are equal and
 * hash the same.
 */
data class GetPreKrakenBillingHistoryQuery(
    val accountNumber: String,
    val cursor: String?
) : Query<GetPreKrakenBillingHistoryQuery.Data> {
    override fun name(): String = "getPreKrakenBillingHistory"

    override fun id(): String = "d05e4dcec4c73aec566c15727cd8c804de32caa09ce40713f0d4af49025cf597"

    override fun document(): String = getQueryText()

    override fun adapter(): Adapter<Data> = ADAPTER

    override fun rootField(): CompiledField = ROOT_FIELD

    /**
     * VariablesSerializer gets this instance and reads accountNumber and cursor from it, and
     * withDefaultValues is passed through unchanged.
     */
    public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
      VariablesSerializer.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    public data class Data(
        public val account: Account?
    ) : Query.Data {
    }

    public data class Account(
        public val __typename: String,
        public val bills: Bills?,
        public val number: String?
    ) {
    }

    public data class Bills(
        public val __typename: String,
        public val pageInfo: PageInfo,
        public val edges: List<Edge?>
    ) {
    }

    public data class PageInfo(
        public val __typename: String,
        public val endCursor: String?,
        public val hasNextPage: Boolean
    ) {
    }

    public data class Edge(
        public val __typename: String,
        public val node: Node?
    ) {
    }

    public data class Node(
        public val __typename: String,
        public val onPreKrakenBillType: OnPreKrakenBillType?
    ) {
    }

    /**
     * The fields come from an inline fragment on PreKrakenBillType, so a node of any other type
     * leaves this object null. firstIssued holds the server's issuedDate through the alias in the
     * query text.
     */
    public data class OnPreKrakenBillType(
        public val billType: PreKrakenBillType?,
        public val params: Any?,
        public val id: String?,
        public val attachments: Attachments?,
        public val firstIssued: DateValue?,
        public val fromDate: DateValue?,
        public val toDate: DateValue?
    ) {
    }

    /**
     * The query asks for attachments(first: 1), so edges is expected to hold at most one entry.
     */
    public data class Attachments(
        public val __typename: String,
        public val edges: List<Edge1?>
    ) {
    }

    public data class Edge1(
        public val __typename: String,
        public val node: Node1?
    ) {
    }

    public data class Node1(
        public val __typename: String,
        public val temporaryUrl: String?
    ) {
    }
    public companion object {
        private val ADAPTER: Adapter<Data> = PreKrakenDataAdapter.obj()

        private val ROOT_FIELD: CompiledField = CompiledField.Builder("data", ObjectTypes.type()).selections(RootFieldConditions.root()).build()

        /**
         * With first: 10, a response holds at most ten bill edges. The operation name in this text
         * must stay equal to name().
         */
        public fun getQueryText(): String = "query getPreKrakenBillingHistory(\$accountNumber: String!, \$cursor: String) { account(accountNumber: \$accountNumber) { __typename bills(first: 10, after: \$cursor) { __typename pageInfo { __typename endCursor hasNextPage } edges { __typename node { __typename ... on PreKrakenBillType { billType params id attachments(first: 1) { __typename edges { __typename node { __typename temporaryUrl } } } firstIssued: issuedDate fromDate toDate } } } } number } }"
    }
}
