package app.graphql5

import app.graphql.types.DateSchema
import app.graphql.types.DecimalSchema
import app.graphql.types.GasMeterReadingConnectionTypeConnectionSchema
import app.graphql.types.GasMeterReadingConnectionTypeEdgeSchema
import app.graphql.types.GasMeterReadingSchema
import app.graphql.types.QueryFields
import M4.B_2
import M4.p_2
import M4.t
import M4.v_2
import M4.z_2

/**
 * Only the reading date and the consumption value are requested for each reading.
 */
object GasMeterReadingFields {
    private val readingFields: List<z_2> = listOf(
        t.a_2("readingDate", v_2.b(DateSchema.type)).c(),
        t.a_2("consumptionValue", DecimalSchema.type).c(),
    )

    private val edgeFields: List<z_2> = listOf(
        t.a_2("node", GasMeterReadingSchema.type).e(readingFields).c(),
    )

    /**
     * gasMeterReadingsFirst is given 1, so at most one reading edge is requested. Both
     * accountNumber and pdr are passed.
     */
    val selections: List<z_2> = listOf(
        t.a_2("gasMeterReadings", v_2.b(GasMeterReadingConnectionTypeConnectionSchema.type))
            .b(
                listOf(
                    p_2.a_2(QueryFields.gasMeterReadingsAccountNumber).b(B_2("accountNumber")).a(),
                    p_2.a_2(QueryFields.gasMeterReadingsFirst).b(1).a(),
                    p_2.a_2(QueryFields.gasMeterReadingsPdr).b(B_2("pdr")).a(),
                ),
            )
            .e(listOf(t.a_2("edges", v_2.b(v_2.a(GasMeterReadingConnectionTypeEdgeSchema.type))).e(edgeFields).c()))
            .c(),
    )
}
