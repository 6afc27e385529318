/*
 * Describes the GetQuabeNoDiscountApplications GraphQL query for Apollo. Given an account number,
 * it fetches up to five quabeNoDiscount applications, each with its tax year, rejection reason and
 * status, and it also fetches the account number and typename. Apollo writes accountNumber through
 * serializeVariables and sends either document() or id(). It then parses the reply through
 * adapter() into the nested Data, Account, QuabeNoDiscount, Applications, Edge and Node classes.
 * Most of those fields are nullable, so callers must handle a missing account, applications block
 * or node.
 */
package account.tariffcodes

import app.energy.control.BroaderGroupRejectionReasonEnum
import app.energy.control.QueryFields
import app.energy.control.RequestStatus
import app.graphql.adapters2.AccountContainerAdapter
import app.graphql.adapters2.AccountNumberVariablesAdapter
import app.graphql4.AccountQuabeNoDiscountSelection
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

data class GetQuabeNoDiscountApplicationsQuery(
    val accountNumber: String,
) : Query<GetQuabeNoDiscountApplicationsQuery.Data> {

    override fun adapter(): Adapter<Data> = AccountContainerAdapter.obj()

    /**
     * Fixed operation identifier that Apollo can send in place of the full document text, as with
     * persisted queries.
     */
    override fun id(): String = "adf26f8b025af8dc7c13cf2d6f8d6cb425eeed5da1596f93e208b26138a489a9"

    override fun document(): String = QUERY_DOCUMENT

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        AccountNumberVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = QueryFields.type)
        .selections(selections = AccountQuabeNoDiscountSelection.selections)
        .build()

    override fun name(): String = "GetQuabeNoDiscountApplications"

    /**
     * Holds only the account, which is null when the response carries no account.
     */
    data class Data(val account: Account?) : Query.Data

    data class Account(
        val quabeNoDiscount: QuabeNoDiscount?,
        val number: String?,
        val __typename: String,
    )

    data class Applications(val edges: List<Edge>) {
        /**
         * toList builds a new list, so changes a caller makes to the returned list do not reach
         * edges.
         */
        fun copyEdges(): List<Edge> = edges.toList()
    }

    data class Edge(val node: Node?)

    data class Node(
        val taxYear: String?,
        val rejectionReason: BroaderGroupRejectionReasonEnum?,
        val status: RequestStatus?,
    )

    data class QuabeNoDiscount(val applications: Applications?)

    companion object {
        /**
         * ${'$'} produces a literal dollar sign, so Kotlin does not read $accountNumber as a
         * string template. The applications field is limited to the first five entries.
         */
        val QUERY_DOCUMENT: String =
            "query GetQuabeNoDiscountApplications(${'$'}accountNumber: String!) { account(accountNumber: ${'$'}accountNumber) { quabeNoDiscount { applications(first: 5) { edges { node { taxYear rejectionReason status } } } } number __typename } }"
    }
}
