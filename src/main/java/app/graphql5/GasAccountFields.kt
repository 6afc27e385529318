package app.graphql5

import app.graphql.types.AgreementConnectionTypeConnectionSchema
import app.graphql.types.AgreementConnectionTypeEdgeSchema
import app.graphql.types.AgreementSchema
import app.graphql.types.BooleanSchema
import app.graphql.types.DateTimeSchema
import app.graphql.types.GasSupplyPointSchema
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
 * This matches ElectricityAccountFields except for the gasSupplyPoint entry and its "pdr" key.
 */
object GasAccountFields {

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
     * agreementsFirst is given 10, the same limit as on the electricity side.
     */
    private val agreementsFields: List<z_2> = listOf(
        t.a_2("agreements", AgreementConnectionTypeConnectionSchema.type)
            .b(listOf(p_2.a_2(GasSupplyPointSchema.agreementsFirst).b(10).a()))
            .e(listOf(t.a_2("edges", v_2.b(v_2.a(AgreementConnectionTypeEdgeSchema.type))).e(edgeFields).c()))
            .c(),
    )

    /**
     * Gas supply points are looked up by the "pdr" value, not by a meter id.
     */
    private val gasSupplyPointFields: List<z_2> = listOf(
        t.a_2("gasSupplyPoint", v_2.b(GasSupplyPointSchema.type))
            .b(listOf(p_2.a_2(QueryFields.gasSupplyPointPdr).b(B_2("pdr")).a()))
            .e(agreementsFields)
            .c(),
    )

    val selections: List<z_2> get() = gasSupplyPointFields
}
