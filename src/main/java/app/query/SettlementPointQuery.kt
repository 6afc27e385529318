package app.query

/**
 * getSettlementPoint takes its settlement point argument from the name "loadZone" and reads LMP
 * and lastUpdatedAtDatetime. GraphQL field names are case-sensitive, so "LMP" must stay uppercase.
 */
object SettlementPointQuery {
    private val settlementPointSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2("LMP", app.energy.FloatScalar.Companion.floatScalar)
            .c(),
        M4.t.a_2(
            "lastUpdatedAtDatetime", app.energy.DateTimeScalar.Companion.dateTimeScalar
        )
            .c()
    )
    private val settlementSelections: List<M4.z_2> = listOf<M4.z_2>(
        M4.t.a_2(
            "getSettlementPoint",
            app.energy.ErcotMarketData.Companion.ercotMarketData
        )
            .b(
                listOf<M4.p_2>(
                    M4.p_2.a_2(
                        app.energy.Query.Companion.getSettlementPointField()
                    )
                        .b(M4.B_2("loadZone"))
                        .a()
                )
            )
            .e(settlementPointSelections)
            .c()
    )

    val selections: List<M4.z_2>
        get() {
            return settlementSelections
        }
}
