package app.graphql4

import app.energy.control.DateTimeScalar
import app.energy.control.GasMeterReadingConnectionTypeConnectionSchema
import app.energy.control.GasMeterReadingConnectionTypeEdgeSchema
import app.energy.control.GasMeterReadingTypeSchema
import app.energy.control.IdType
import app.energy.control.QueryFields
import app.energy.control.StringType

/**
 * Same shape as the electricity readings query. Declaration order again matters, since each list
 * is read while the object initialises.
 */
object GasMeterReadingsQuery2 {

    /**
     * Per reading: id, readAt and source.
     */
    private val gasMeterReadingFull: List<M4.z_2> =
        listOf(
            M4.t.a_2("id", M4.v_2.b(IdType.type)).c(),
            M4.t.a_2("readAt", DateTimeScalar.type).c(),
            M4.t.a_2("source", StringType.type).c()
        )

    private val gasMeterReadingNode: List<M4.z_2> =
        listOf(
            M4.t.a_2("node", GasMeterReadingTypeSchema.type).e(gasMeterReadingFull).c()
        )

    /**
     * Edges carry node only. Without cursors or pageInfo, nothing beyond the first 2 readings is
     * reachable.
     */
    private val gasMeterReadingEdges: List<M4.z_2> =
        listOf(
            M4.t.a_2("edges", M4.v_2.b(M4.v_2.a(GasMeterReadingConnectionTypeEdgeSchema.type)))
                .e(gasMeterReadingNode)
                .c()
        )

    // Root selections of gasMeterReadings: the first 2 readings of the given meter
    val gasMeterReadings: List<M4.z_2> =
        listOf(
            M4.t.a_2("gasMeterReadings", GasMeterReadingConnectionTypeConnectionSchema.type)
                .b(
                    listOf(
                        M4.p_2.a_2(QueryFields.gasMeterReadingsAccountNumber).b(M4.B_2("accountNumber")).a(),
                        M4.p_2.a_2(QueryFields.gasMeterReadingsFirst).b(2).a(),
                        M4.p_2.a_2(QueryFields.gasMeterReadingsMeterId).b(M4.B_2("meterId")).a()
                    )
                )
                .e(gasMeterReadingEdges)
                .c()
        )
}
