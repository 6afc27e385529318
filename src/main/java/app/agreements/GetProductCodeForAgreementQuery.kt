/*
 * Describes one GraphQL read that looks up an agreement by id on an account, restricted to
 * agreements active at a given instant, and returns its product code. Apollo writes accountNumber,
 * agreementId and now through serializeVariables, sends document(), and reads the reply via
 * adapter() into Data, Agreements, Edge, Node and Product. The opt-in is needed because now is a
 * kotlin.time.Instant, sent as the DateTime variable.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.agreements

import app.agreements.adapter.GetProductCodeForAgreementDataAdapter
import app.agreements.adapter.GetProductCodeForAgreementVariablesAdapter
import app.agreements.selections.GetProductCodeForAgreementSelections
import app.graphql.schema.QueryType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.time.Instant

/**
 * now fills $now, declared DateTime! in the document; because it takes part in equals and
 * hashCode, queries built at different instants are not equal even for the same account and
 * agreement.
 */
class GetProductCodeForAgreementQuery(
    val accountNumber: String,
    val agreementId: String,
    val now: Instant,
) : Query<GetProductCodeForAgreementQuery.Data> {
    companion object {
        /**
         * first: 1 asks for at most one edge, so the reply's list is expected to be empty or hold
         * a single element; agreements is queried at the root with accountNumber as an argument
         * rather than nested under an account.
         */
        val document: String
            get() = "query GetProductCodeForAgreement(\$accountNumber: String!, \$agreementId: ID!, \$now: DateTime!) { agreements(accountNumber: \$accountNumber, agreementId: \$agreementId, activeAt: \$now, first: 1) { edges { node { product { code } } } } }"
    }

    override fun document(): String = GetProductCodeForAgreementQuery.document

    override fun name(): String = "GetProductCodeForAgreement"

    /**
     * A fixed string shared by every instance, independent of the three variables.
     */
    override fun id(): String = "45ea1fe1c5d322a075f043d734cea3acca1e9e06171763955f6cc4d392eb9067"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The instance, with its Instant now, goes to the variables adapter together with
        // customScalarAdapters and withDefaultValues, unchanged.
        GetProductCodeForAgreementVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.type)
            .selections(GetProductCodeForAgreementSelections.root)
            .build()

    /**
     * obj() wraps the data adapter so the reply's data object is read into Data.
     */
    override fun adapter(): Adapter<Data> = GetProductCodeForAgreementDataAdapter.obj()

    class Data(
        val agreements: Agreements?,
    ) : Query.Data {
        override fun toString(): String = "Data(agreements=$agreements)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is app.agreements.GetProductCodeForAgreementQuery.Data) return false
            if (agreements != other.agreements) return false
            return true
        }

        override fun hashCode(): Int = agreements?.hashCode() ?: 0
    }

    /**
     * Here the edges list holds non-null Edge values, so there is no null-filtering helper; the
     * list may still be empty when no agreement is active at now.
     */
    class Agreements(
        val edges: List<Edge>,
    ) {
        override fun toString(): String = "Agreements(edges=$edges)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is app.agreements.GetProductCodeForAgreementQuery.Agreements) return false
            if (edges != other.edges) return false
            return true
        }

        override fun hashCode(): Int = edges.hashCode()
    }

    class Edge(
        val node: Node?,
    ) {
        override fun toString(): String = "Edge(node=$node)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is app.agreements.GetProductCodeForAgreementQuery.Edge) return false
            if (node != other.node) return false
            return true
        }

        override fun hashCode(): Int = node?.hashCode() ?: 0
    }

    /**
     * product may be null, but when present its code is a non-null String, so a missing code can
     * only show up as a null product.
     */
    class Node(
        val product: Product?,
    ) {
        override fun toString(): String = "Node(product=$product)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is app.agreements.GetProductCodeForAgreementQuery.Node) return false
            if (product != other.product) return false
            return true
        }

        override fun hashCode(): Int = product?.hashCode() ?: 0
    }

    class Product(
        val code: String,
    ) {
        override fun toString(): String = "Product(code=$code)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is app.agreements.GetProductCodeForAgreementQuery.Product) return false
            if (code != other.code) return false
            return true
        }

        override fun hashCode(): Int = code.hashCode()
    }

    override fun toString(): String =
        "GetProductCodeForAgreementQuery(accountNumber=$accountNumber, agreementId=$agreementId, now=$now)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.agreements.GetProductCodeForAgreementQuery) return false
        if (accountNumber != other.accountNumber) return false
        if (agreementId != other.agreementId) return false
        if (now != other.now) return false
        return true
    }

    /**
     * Worked example: the three variables are folded with multiplier 31, giving 31 * (31 * a + b)
     * + c, where a, b and c are the hashes of accountNumber, agreementId and now.
     */
    override fun hashCode(): Int {
        var result = accountNumber.hashCode()
        result = 31 * result + agreementId.hashCode()
        result = 31 * result + now.hashCode()
        return result
    }
}
