package app.graphql5

import app.graphql.types.AgreementConnectionTypeConnectionSchema
import app.graphql.types.AgreementConnectionTypeEdgeSchema
import app.graphql.types.AgreementSchema
import app.graphql.types.BooleanSchema
import app.graphql.types.DateTimeSchema
import app.graphql.types.ElectricitySupplyPointSchema
import app.graphql.types.IntSchema
import app.graphql.types.ProductInterfaceSchema
import app.graphql.types.QueryFields
import app.graphql.types.StringSchema
import M4.B_2
import M4.p_2
import M4.t
import M4.v_2
import M4.z_2

/**
 * This matches GasAccountFields field for field, apart from the entry point and its key. A change
 * made to one does not reach the other.
 */
object ElectricityAccountFields {

    private val nameFields: List<z_2> = listOf(
        t.a_2("displayName", v_2.b(StringSchema.type)).c(),
        t.a_2("fullName", v_2.b(StringSchema.type)).c(),
    )

    private val productFields: List<z_2> = listOf(
        t.a_2("id", IntSchema.type).c(),
        t.a_2("validFrom", DateTimeSchema.type).c(),
        t.a_2("validTo", DateTimeSchema.type).c(),
        t.a_2("isActive", BooleanSchema.type).c(),
        t.a_2("product", ProductInterfaceSchema.type).e(nameFields).c(),
    )

    private val edgeFields: List<z_2> = listOf(
        t.a_2("node", AgreementSchema.type).e(productFields).c(),
    )

    /**
     * agreementsFirst is given 10, so per supply point at most ten agreements are requested.
     */
    private val agreementsFields: List<z_2> = listOf(
        t.a_2("agreements", AgreementConnectionTypeConnectionSchema.type)
            .b(listOf(p_2.a_2(ElectricitySupplyPointSchema.agreementsFirst).b(10).a()))
            .e(listOf(t.a_2("edges", v_2.b(v_2.a(AgreementConnectionTypeEdgeSchema.type))).e(edgeFields).c()))
            .c(),
    )

    /**
     * The entry point is electricitySupplyPoint, keyed by the "meterId" value. Each agreement node
     * carries its validity window, its active flag and the product names.
     */
    private val electricitySupplyPointFields: List<z_2> = listOf(
        t.a_2("electricitySupplyPoint", ElectricitySupplyPointSchema.type)
            .b(listOf(p_2.a_2(QueryFields.electricitySupplyPointMeterId).b(B_2("meterId")).a()))
            .e(agreementsFields)
            .c(),
    )

    val selections: List<z_2> get() = electricitySupplyPointFields
}
