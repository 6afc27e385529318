/*
 * Describes the GraphQL query that fetches one page of an account's bills and wires its text,
 * response adapter, root selections and variable writer into the Apollo `Query` contract. The
 * three constructor values become the `$accountNumber`, `$first` and `$cursor` variables through
 * `AccountPageVariablesWriter`. The response is read by `AccountPageAdapter` into the nested
 * `Data` → `Account` → `Bills` → `Edge` → `Node` classes. To page through bills, a caller passes
 * the previous `PageInfo.endCursor` back as `cursor` until `hasNextPage` is false.
 */
package app.account.models

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.account.queries.BillsPageQuery
import app.banking.BillType
import app.banking.QuerySchema
import app.graphql.adapter.AccountPageAdapter
import app.graphql.adapter.AccountPageVariablesWriter
import kotlinx.datetime.LocalDate

data class GetBillingHistoryQuery(
    val accountNumber: String,
    val first: Int,
    val cursor: String?
) : Query<GetBillingHistoryQuery.Data> {

    companion object {
        /**
         * Kotlin's `${'$'}` escape puts a literal dollar sign in the text, so GraphQL sees
         * `$accountNumber` rather than a string template. `includeBillsWithoutPDF: false` is fixed
         * in the text, so no variable can change it.
         */
        fun document(): String =
            "query getBillingHistory(${'$'}accountNumber: String!, ${'$'}first: Int!, ${'$'}cursor: String) { account(accountNumber: ${'$'}accountNumber) { bills(first: ${'$'}first, includeBillsWithoutPDF: false, after: ${'$'}cursor) { edges { node { id billType fromDate toDate issuedDate } } pageInfo { endCursor hasNextPage } } number __typename } }"
    }

    /**
     * Delegates to the companion, so the query text can be read without building an instance.
     */
    override fun document(): String = Companion.document()

    override fun adapter(): Adapter<Data> = AccountPageAdapter.obj()

    override fun name(): String = "getBillingHistory"

    override fun id(): String =
        "2e803e2168b2acfff34c693447c932ae77caa0180ec330821c8abe433eeb978a"

    /**
     * The root field must select the same fields that `document()` requests, so a change to one
     * means changing `BillsPageQuery.selections` as well.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QuerySchema.QUERY_TYPE)
            .selections(BillsPageQuery.selections)
            .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        AccountPageVariablesWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(val account: Account?) : Query.Data

    data class Account(
        val bills: Bills?,
        val number: String?,
        val __typename: String
    )

    data class Bills(val edges: List<Edge>, val pageInfo: PageInfo)

    data class Edge(val node: Node?)

    data class Node(
        val id: String?,
        val billType: BillType?,
        val fromDate: LocalDate?,
        val toDate: LocalDate?,
        val issuedDate: LocalDate?
    )

    /**
     * `endCursor` is nullable, and a null value sent back as `cursor` becomes `after: null`, which
     * asks for the first page again.
     */
    data class PageInfo(val endCursor: String?, val hasNextPage: Boolean)
}
