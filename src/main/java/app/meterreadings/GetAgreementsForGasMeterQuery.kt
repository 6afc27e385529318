/*
 * Describes a GraphQL query that fetches up to ten agreements for the gas supply point matching
 * one PDR, along with the types its response is read into. The client takes the document, name and
 * id from the companion and the overrides. It builds the root field from the schema and the
 * GasAccountFields selections and writes the pdr variable through PdrWriter. The adapter then
 * parses the response into the Data, GasSupplyPoint, Agreements, Edge, Node and Product chain. The
 * file-level opt-in is needed because Node uses kotlin.time.Instant.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.meterreadings

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.energy4.GasSupplyPointAdapter2
import app.energy4.PdrWriter
import app.graphql.types.QueryFields
import app.graphql5.GasAccountFields

/**
 * A query to get a summary of the agreements held by a gas meter by PDR.
 */
data class GetAgreementsForGasMeterQuery(
    val pdr: String,
) : Query<GetAgreementsForGasMeterQuery.Data> {
    /**
     * Holds the query document.
     */
    companion object QueryDocument {
        /**
         * The dollar signs are escaped so Kotlin does not interpolate them, and first: 10 caps the
         * agreements returned per request.
         */
        fun getQueryText(): String =
            "query GetAgreementsForGasMeter(\$pdr: String!) { gasSupplyPoint(pdr: \$pdr) { agreements(first: 10) { edges { node { id validFrom validTo isActive product { displayName fullName } } } } } }"
    }

    /** The query document. */
    override fun document(): String = getQueryText()

    /** The operation name. */
    override fun name(): String = "GetAgreementsForGasMeter"

    /** The operation id. */
    override fun id(): String = "ad9ee1de4b0d8d6b30081a42ce0e523dde85bc1a1e0c93414de018791405ef55"

    /** The root field with its selections. */
    override fun rootField(): CompiledField {
        val fields = CompiledField.Builder("data", QueryFields.querySchema)
        val fields1 = GasAccountFields.selections
        return fields.selections(fields1).build()
    }

    /** The adapter for the response data. */
    override fun adapter(): Adapter<Data> = GasSupplyPointAdapter2.obj()

    /** Writes the query variables. */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        PdrWriter.writePdr(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(val gasSupplyPoint: GasSupplyPoint) : Query.Data
    data class GasSupplyPoint(val agreements: Agreements?)
    /**
     * Edges, and the nodes inside them, may be null in the response. edgesSnapshot builds a new
     * list on each read that drops only null edges, so [e1, null, e2] gives [e1, e2], while an
     * edge with a null node is kept.
     */
    data class Agreements(val edges: List<Edge?>) {
        val edgesSnapshot: List<Edge>
            get() = (edges).filterNotNull()
    }
    data class Edge(val node: Node?)
    data class Node(
        val id: Int?,
        val validFrom: kotlin.time.Instant?,
        val validTo: kotlin.time.Instant?,
        val isActive: Boolean?,
        val product: Product?,
    )
    data class Product(val displayName: String, val fullName: String)
}
