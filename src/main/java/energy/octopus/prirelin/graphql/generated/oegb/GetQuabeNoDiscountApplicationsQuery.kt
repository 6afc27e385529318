/*
 * Describes one GraphQL query for an account's no-discount applications. The query object carries
 * the account number, writes it as the only variable, and supplies the response adapter and root
 * field. A response is read into Data, then Account, QuabeNoDiscount, Applications, Edge and Node,
 * where every level except the edge list may be null. The adapter and root field are built once in
 * the companion and shared by every instance.
 */
package energy.octopus.prirelin.graphql.generated.oegb

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import unnamed.ApplicationStatus
import unnamed.ObjectTypes2
import unnamed.RejectionReason
import unnamed.WarmHomeDataAdapter
import unnamed.WarmHomeDataSelections
import unnamed.WarmHomeVariablesAdapter

data class GetQuabeNoDiscountApplicationsQuery(
    val accountNumber: String,
) : Query<GetQuabeNoDiscountApplicationsQuery.Data> {
    /**
     * This name matches the one after "query" in documentText, so the two must change together.
     */
    override fun name(): String = "GetQuabeNoDiscountApplications"

    override fun id(): String = "ba3a27bf71a114af8393d6d8b4d9964df4ceb87b2d7192f33feba41ddf70c82a"

    override fun document(): String = documentText()

    override fun adapter(): Adapter<Data> = responseAdapter

    override fun rootField(): CompiledField = dataField

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // accountNumber is the only property, and the document declares it as String!, so it is
        // the one variable written.
        WarmHomeVariablesAdapter.serialize(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val account: Account?,
    ) : Query.Data

    data class Account(
        val __typename: String,
        val quabeNoDiscount: QuabeNoDiscount?,
        val number: String?,
    )

    data class QuabeNoDiscount(
        val __typename: String,
        val applications: Applications?,
    )

    /**
     * edges itself is non-null, but each Edge's node may be null, so readers check node before
     * reading taxYear, rejectionReason or status.
     */
    data class Applications(
        val __typename: String,
        val edges: List<Edge>,
    ) {
        /**
         * Returns a new list that holds the same Edge objects, so adding to or removing from it
         * leaves edges unchanged, while the edges inside stay shared.
         */
        fun copyEdges(): List<Edge> = edges.toList()
    }

    data class Edge(
        val __typename: String,
        val node: Node?,
    )

    data class Node(
        val __typename: String,
        val taxYear: String?,
        val rejectionReason: RejectionReason?,
        val status: ApplicationStatus?,
    )

    companion object {
        private val responseAdapter: Adapter<Data> = WarmHomeDataAdapter.obj()
        /**
         * The root field is named "data" and takes its selections from WarmHomeDataSelections. It
         * is built once when the companion is initialized and returned by rootField for every
         * instance.
         */
        private val dataField: CompiledField =
            CompiledField
                .Builder("data", ObjectTypes2.type())
                .selections(WarmHomeDataSelections.selections())
                .build()

        /**
         * applications(first: 5) asks for at most five applications, so edges holds no more than
         * the first five. The account number is selected after quabeNoDiscount, in the same order
         * as the properties of Account.
         */
        fun documentText(): String = "query GetQuabeNoDiscountApplications(\$accountNumber: String!) { account(accountNumber: \$accountNumber) { __typename quabeNoDiscount { __typename applications(first: 5) { __typename edges { __typename node { __typename taxYear rejectionReason status } } } } number } }"
    }
}
