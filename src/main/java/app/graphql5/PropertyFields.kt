package app.graphql5

import app.graphql.types.BooleanSchema
import app.graphql.types.ElectricitySupplyPointSchema
import app.graphql.types.GasSupplyPointSchema
import app.graphql.types.IdSchema
import app.graphql.types.PropertySchema
import app.graphql.types.QueryFields
import app.graphql.types.StringSchema
import M4.B_2
import M4.p_2
import M4.t
import M4.v_2
import M4.z_2

/**
 * Both supply point lists are requested in one call. Electricity points are identified by pod and
 * gas points by pdr.
 */
object PropertyFields {

    private val electricitySupplyPointFields: List<z_2> = listOf(
        t.a_2("id", IdSchema.type).c(),
        t.a_2("pod", StringSchema.type).c(),
        t.a_2("isSmartMeter", BooleanSchema.type).c(),
    )

    private val gasSupplyPointFields: List<z_2> = listOf(
        t.a_2("id", IdSchema.type).c(),
        t.a_2("pdr", StringSchema.type).c(),
        t.a_2("isSmartMeter", BooleanSchema.type).c(),
    )

    /**
     * __typename is requested alongside the id, so the response names the concrete property type.
     */
    private val propertyFields: List<z_2> = listOf(
        t.a_2("electricitySupplyPoints", v_2.a(ElectricitySupplyPointSchema.type)).e(electricitySupplyPointFields).c(),
        t.a_2("gasSupplyPoints", v_2.b(v_2.a(v_2.b(GasSupplyPointSchema.type)))).e(gasSupplyPointFields).c(),
        t.a_2("id", StringSchema.type).c(),
        t.a_2("__typename", v_2.b(StringSchema.type)).c(),
    )

    val selections: List<z_2> = listOf(
        t.a_2("property", PropertySchema.type)
            .b(listOf(p_2.a_2(QueryFields.propertyPropertyId).b(B_2("propertyId")).a()))
            .e(propertyFields)
            .c(),
    )
}
