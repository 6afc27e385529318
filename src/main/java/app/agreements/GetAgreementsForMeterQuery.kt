package app.agreements

import M4.C_2
import M4.Z_2
import adapters3.AgreementsAdapter2
import adapters3.SupplyPointInputAdapter
import talberex.AgreementsQuery
import app.schema2.QuerySchema

/**
 * Variables for the query text. Both are required there (String! and ID!), so neither may be null.
 */
data class GetAgreementsForMeterQuery(
    val accountNumber: String,
    val supplyPointId: String,
) : Z_2<GetAgreementsForMeterQuery.Data> {
    override fun a(): M4.a_2<Data> = M4.b_2.d(AgreementsAdapter2, false, 1, null)

    override fun b(): String = "4252082915f81cc5228630e01a7cec153bfad151ac03a32999bde656ee2a3505"

    override fun c(): String = DOCUMENT.getQueryText()

    override fun d(writer: Q4.g_2, customScalarAdapters: C_2, withDefaultValues: Boolean) {
        SupplyPointInputAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun e(): M4.t = M4.t.a_2("data", QuerySchema.definition)
        .e(AgreementsQuery.agreements)
        .c()

    /**
     * Matches the operation name inside the query text. Rename both together.
     */
    override fun f(): String = "getAgreementsForMeter"

    data class Data(
        val agreements: Agreements?,
    ) : Z_2.a_2

    data class Agreements(
        val edges: List<Edge>,
    ) {
        fun edgesFilterNotNull(): List<Edge> = (edges).filterNotNull()
    }

    companion object DOCUMENT {
        /**
         * The query asks for only the first 10 agreements and no paging fields, so any further
         * agreements are never fetched.
         */
        fun getQueryText(): String =
            "query getAgreementsForMeter(\$accountNumber: String!, \$supplyPointId: ID!) { agreements(accountNumber: \$accountNumber, supplyPointId: \$supplyPointId, first: 10) { edges { node { __typename id validFrom validTo product { displayName } ... on ElectricitySpecificAgreementType { __typename } ... on GasSpecificAgreementType { __typename } } } } }"
    }

    data class Edge(
        val node: Node?,
    )

    /**
     * Only __typename is non-null. A node may lack an id, dates or product.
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

    /**
     * These fragments select nothing but __typename, so they only mark which specific agreement
     * type a node is.
     */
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
