/*
 * Defines a single GraphQL query for the Apollo client that fetches up to ten agreements for an
 * account and supply point. The client takes the query text from the companion object. It writes
 * accountNumber and supplyPointId as variables through SupplyPointInputAdapter and parses the
 * reply into AgreementsData through AgreementsAdapter2. Each edge in the reply wraps an optional
 * Node whose validity times are kotlin.time.Instant values, which is why the experimental time
 * opt-in is set for the whole file.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.agreements

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import adapters3.AgreementsAdapter2
import adapters3.SupplyPointInputAdapter
import talberex.AgreementsQuery
import app.schema2.QuerySchema

data class GetAgreementsForMeterQuery(
    val accountNumber: String,
    val supplyPointId: String,
) : Query<GetAgreementsForMeterQuery.AgreementsData> {
    override fun adapter(): Adapter<AgreementsData> = AgreementsAdapter2.obj()

    override fun id(): String = "4252082915f81cc5228630e01a7cec153bfad151ac03a32999bde656ee2a3505"

    override fun document(): String = DOCUMENT.getQueryText()

    /**
     * Passes this instance to SupplyPointInputAdapter so its two properties become $accountNumber
     * and $supplyPointId; supplyPointId is sent as a Kotlin String, although the query declares it
     * ID!.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        SupplyPointInputAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun rootField(): CompiledField = CompiledField.Builder("data", QuerySchema.definition)
        .selections(AgreementsQuery.agreements)
        .build()

    /**
     * Must match the operation name in the query text, getAgreementsForMeter, including its
     * lowercase first letter.
     */
    override fun name(): String = "getAgreementsForMeter"

    data class AgreementsData(
        val agreements: Agreements?,
    ) : Query.Data

    data class Agreements(
        val edges: List<Edge>,
    ) {
        fun edgesFilterNotNull(): List<Edge> = (edges).filterNotNull()
    }

    companion object DOCUMENT {
        /**
         * The query fixes first: 10 and requests no paging fields, so a supply point with, say, 14
         * agreements returns only 10 edges.
         */
        fun getQueryText(): String =
            "query getAgreementsForMeter(\$accountNumber: String!, \$supplyPointId: ID!) { agreements(accountNumber: \$accountNumber, supplyPointId: \$supplyPointId, first: 10) { edges { node { __typename id validFrom validTo product { displayName } ... on ElectricitySpecificAgreementType { __typename } ... on GasSpecificAgreementType { __typename } } } } }"
    }

    data class Edge(
        val node: Node?,
    )

    /**
     * onElectricitySpecificAgreementType and onGasSpecificAgreementType mirror the two inline
     * fragments in the query text, and each of those fragments selects only __typename.
     */
    data class Node(
        val __typename: String,
        val id: Int?,
        val validFrom: kotlin.time.Instant?,
        val validTo: kotlin.time.Instant?,
        val product: Product?,
        val onElectricitySpecificAgreementType: OnElectricitySpecificAgreementType?,
        val onGasSpecificAgreementType: OnGasSpecificAgreementType?,
    )

    data class OnElectricitySpecificAgreementType(
        val __typename: String,
    )

    data class OnGasSpecificAgreementType(
        val __typename: String,
    )

    data class Product(
        val displayName: String,
    )
}
