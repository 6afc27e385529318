package graphql.selections2

import M4.B_2
import M4.p_2
import M4.t
import M4.v_2
import M4.z_2
import app.schema.ElectricitySupplyPointType
import app.schema.GasSupplyPointType
import app.schema.IdScalar
import app.schema.PropertyType
import app.schema.QueryType
import app.schema.StringScalar

object PropertySelections {
    /**
     * Queries property by the propertyId variable. The property id uses the String scalar, while
     * supply point ids use the ID scalar; these must match the schema. Both supply point
     * collections request id, cups and __typename.
     */
    private val propertySelections: List<z_2> = listOf(
        t.a_2("property", PropertyType.propertyType)
            .b(
                listOf(
                    p_2.a_2(QueryType.propertyIdArgument)
                        .b(B_2("propertyId")).a()
                )
            )
            .e(listOf(
                t.a_2("id", StringScalar.stringScalarType).c(),
                t.a_2("electricitySupplyPoints", v_2.a(ElectricitySupplyPointType.electricitySupplyPointType))
                    .e(listOf(
                        t.a_2("id", IdScalar.idScalarType).c(),
                        t.a_2("cups", v_2.b(StringScalar.stringScalarType)).c(),
                        t.a_2("__typename", v_2.b(StringScalar.stringScalarType)).c(),
                    )).c(),
                t.a_2("gasSupplyPoints", v_2.a(GasSupplyPointType.gasSupplyPointType))
                    .e(listOf(
                        t.a_2("id", IdScalar.idScalarType).c(),
                        t.a_2("cups", v_2.b(StringScalar.stringScalarType)).c(),
                        t.a_2("__typename", v_2.b(StringScalar.stringScalarType)).c(),
                    )).c(),
                t.a_2("__typename", v_2.b(StringScalar.stringScalarType)).c(),
            ))
            .c(),
    )

    /**
     * Built once on first access; every call returns that same list.
     */
    fun getSelections(): List<z_2> = propertySelections
}
