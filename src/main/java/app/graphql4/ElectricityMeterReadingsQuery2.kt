package app.graphql4

import app.energy.control.DateTimeScalar
import app.energy.control.ElectricityMeterReadingConnectionTypeConnection
import app.energy.control.ElectricityMeterReadingConnectionTypeEdge
import app.energy.control.ElectricityMeterReadingType
import app.energy.control.IdType
import app.energy.control.QueryFields
import app.energy.control.StringType

/**
 * Nesting runs reading fields, then node, then edges, then the root field. Each list must be
 * declared above the one using it, because object properties initialise in order.
 */
object ElectricityMeterReadingsQuery2 {

    /**
     * Per reading: id, read time and source. These are the same three fields as gas readings.
     */
    private val electricityMeterReadingFull: List<M4.z_2> =
        listOf(
            M4.t.a_2("id", M4.v_2.b(IdType.type)).c(),
            M4.t.a_2("readAt", DateTimeScalar.type).c(),
            M4.t.a_2("source", StringType.type).c()
        )

    private val electricityMeterReadingNode: List<M4.z_2> =
        listOf(
            M4.t.a_2("node", ElectricityMeterReadingType.type).e(electricityMeterReadingFull).c()
        )

    /**
     * Each edge wraps one reading under node. No cursor or pageInfo is requested, so only this
     * single page of 2 can be read.
     */
    private val electricityMeterReadingEdges: List<M4.z_2> =
        listOf(
            M4.t.a_2("edges", M4.v_2.b(M4.v_2.a(ElectricityMeterReadingConnectionTypeEdge.type)))
                .e(electricityMeterReadingNode)
                .c()
        )

    // Root selections of electricityMeterReadings: the first 2 readings of the given meter
    val electricityMeterReadings: List<M4.z_2> =
        listOf(
            M4.t.a_2("electricityMeterReadings", ElectricityMeterReadingConnectionTypeConnection.type)
                .b(
                    listOf(
                        M4.p_2.a_2(QueryFields.electricityMeterReadingsAccountNumber).b(M4.B_2("accountNumber")).a(),
                        M4.p_2.a_2(QueryFields.electricityMeterReadingsFirst).b(2).a(),
                        M4.p_2.a_2(QueryFields.electricityMeterReadingsMeterId).b(M4.B_2("meterId")).a()
                    )
                )
                .e(electricityMeterReadingEdges)
                .c()
        )
}
