/*
 * Describes one GraphQL read of an account's agreements on a given supply point, asking for each
 * agreement's validTo instant and its two consumption-data consent flags. Apollo calls
 * serializeVariables to write accountNumber and supplyPointKrakenId as the variables, sends
 * document(), and reads the reply through adapter() into the nested Data, Account, Agreements,
 * Edge, Node and Consents classes, which follow the selection set level by level. rootField()
 * gives the same selection tree as a CompiledField. The opt-in is needed because Node.validTo uses
 * kotlin.time.Instant.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.agreements

import app.agreements.adapter.GetMeterConsentsDataAdapter
import app.agreements.adapter.GetMeterConsentsVariablesAdapter
import app.agreements.selections.GetMeterConsentsSelections
import app.graphql.schema.QueryType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import kotlin.time.Instant

/**
 * The two constructor values are the query's only state; they fill $accountNumber and
 * $supplyPointKrakenId, and both are non-null because the document declares them String! and ID!.
 */
class GetMeterConsentsQuery(
    val accountNumber: String,
    val supplyPointKrakenId: String,
) : Query<GetMeterConsentsQuery.Data> {
    companion object {
        /**
         * A getter over the literal text, so the document can be read from the companion without
         * building a query. The text asks for at most 10 agreement edges (first: 10) and adds
         * __typename to account, which is why Account.__typename is the one non-null String at
         * that level; the dollar signs are escaped so Kotlin does not treat them as string
         * templates.
         */
        val document: String
            get() = "query GetMeterConsents(\$accountNumber: String!, \$supplyPointKrakenId: ID!) { account(accountNumber: \$accountNumber) { agreements(supplyPointId: \$supplyPointKrakenId, first: 10) { edges { node { validTo consents { collectDailyConsumptionData collectHalfHourlyConsumptionData } } } } number __typename } }"
    }

    /**
     * Returns the companion's text, so every instance sends the same document whatever its
     * variables.
     */
    override fun document(): String = GetMeterConsentsQuery.document

    override fun name(): String = "GetMeterConsents"

    /**
     * A fixed string, the same for every instance; it does not depend on accountNumber or
     * supplyPointKrakenId.
     */
    override fun id(): String = "f76a4fd6f6e9ff17d5da55cad01dde4880bd763d8aa3339675928910c10e08a0"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Writing is left to the variables adapter; this instance is passed so it can read both
        // fields, and customScalarAdapters and withDefaultValues are handed on unchanged.
        GetMeterConsentsVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Roots the selection tree at a field named data of the schema's query type, using the
     * selections kept for this operation.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.type)
            .selections(GetMeterConsentsSelections.root)
            .build()

    /**
     * obj() wraps the data adapter so the reply's data object is read into Data.
     */
    override fun adapter(): Adapter<Data> = GetMeterConsentsDataAdapter.obj()

    class Data(
        val account: Account?,
    ) : Query.Data {
        override fun toString(): String = "Data(account=$account)"

        // Two Data values are equal when their accounts are equal; a null account hashes to 0.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is app.agreements.GetMeterConsentsQuery.Data) return false
            if (account != other.account) return false
            return true
        }

        override fun hashCode(): Int = account?.hashCode() ?: 0
    }

    class Account(
        val agreements: Agreements?,
        val number: String?,
        val __typename: String,
    ) {
        override fun toString(): String =
            "Account(agreements=$agreements, number=$number, __typename=$__typename)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is app.agreements.GetMeterConsentsQuery.Account) return false
            if (agreements != other.agreements) return false
            if (number != other.number) return false
            if (__typename != other.__typename) return false
            return true
        }

        /**
         * Folds the three fields with multiplier 31, counting nulls as 0: with agreements and
         * number both null, the result is 31 * (31 * 0 + 0) + __typename.hashCode(), which is just
         * the typename's hash.
         */
        override fun hashCode(): Int {
            var result = agreements?.hashCode() ?: 0
            result = 31 * result + (number?.hashCode() ?: 0)
            result = 31 * result + __typename.hashCode()
            return result
        }
    }

    /**
     * The edges list itself is never null, but any entry in it may be; the document asks for at
     * most 10 edges.
     */
    class Agreements(
        val edges: List<Edge?>,
    ) {
        // The edges without the null entries
        fun edgesFilterNotNull(): List<Edge> = edges.filterNotNull()

        override fun toString(): String = "Agreements(edges=$edges)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is app.agreements.GetMeterConsentsQuery.Agreements) return false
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
            if (other !is app.agreements.GetMeterConsentsQuery.Edge) return false
            if (node != other.node) return false
            return true
        }

        override fun hashCode(): Int = node?.hashCode() ?: 0
    }

    /**
     * Either field may be null in a reply; equals treats null as a value of its own, and hashCode
     * counts it as 0.
     */
    class Node(
        val validTo: Instant?,
        val consents: Consents?,
    ) {
        override fun toString(): String = "Node(validTo=$validTo, consents=$consents)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is app.agreements.GetMeterConsentsQuery.Node) return false
            if (validTo != other.validTo) return false
            if (consents != other.consents) return false
            return true
        }

        override fun hashCode(): Int {
            var result = validTo?.hashCode() ?: 0
            result = 31 * result + (consents?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Each flag is Boolean?, so null differs from false: Consents(null, false) is not equal to
     * Consents(false, false).
     */
    class Consents(
        val collectDailyConsumptionData: Boolean?,
        val collectHalfHourlyConsumptionData: Boolean?,
    ) {
        override fun toString(): String =
            "Consents(collectDailyConsumptionData=$collectDailyConsumptionData, collectHalfHourlyConsumptionData=$collectHalfHourlyConsumptionData)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is app.agreements.GetMeterConsentsQuery.Consents) return false
            if (collectDailyConsumptionData != other.collectDailyConsumptionData) return false
            if (collectHalfHourlyConsumptionData != other.collectHalfHourlyConsumptionData) return false
            return true
        }

        /**
         * Worked example: on the JVM true hashes to 1231 and false to 1237, so Consents(true,
         * false) gives 31 * 1231 + 1237 = 39398, while Consents(null, null) gives 0.
         */
        override fun hashCode(): Int {
            var result = collectDailyConsumptionData?.hashCode() ?: 0
            result = 31 * result + (collectHalfHourlyConsumptionData?.hashCode() ?: 0)
            return result
        }
    }

    override fun toString(): String =
        "GetMeterConsentsQuery(accountNumber=$accountNumber, supplyPointKrakenId=$supplyPointKrakenId)"

    /**
     * Equality and hash depend only on the two variables, so two queries built with the same
     * account number and supply point id are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is app.agreements.GetMeterConsentsQuery) return false
        if (accountNumber != other.accountNumber) return false
        if (supplyPointKrakenId != other.supplyPointKrakenId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = accountNumber.hashCode()
        result = 31 * result + supplyPointKrakenId.hashCode()
        return result
    }
}
