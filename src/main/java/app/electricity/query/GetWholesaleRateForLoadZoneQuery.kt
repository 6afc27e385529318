package app.electricity.query

import M4.C_2
import M4.Z_2
import M4.a_2
import M4.b_2
import M4.t
import Q4.g_2
import app.api.adapters.LoadZoneInputAdapter
import app.api.adapters.SettlementPointQueryAdapter
import app.query.SettlementPointQuery
import types.QueryRootType
import app.energy.SettlementPoint

data class GetWholesaleRateForLoadZoneQuery(val loadZone: SettlementPoint): Z_2<GetWholesaleRateForLoadZoneQuery.Data> {
    /**
     * LMP mirrors the upper-case field name selected in query(), and both values are nullable.
     */
    data class GetSettlementPoint(val LMP: Double?, val lastUpdatedAtDatetime: kotlin.time.Instant?)
    data class Data(val getSettlementPoint: GetSettlementPoint?): Z_2.a_2 {}

    override fun a(): a_2<Data> {
        return b_2.d(SettlementPointQueryAdapter, false)
    }

    override fun b(): String {
        return "c6c41d94b1fdd671d8420176b562cd54b1ca8d5655b7482b41676d21e3c0bdb9"
    }

    override fun c(): String {
        return query()
    }

    /**
     * Must match the operation name written inside query().
     */
    override fun f(): String {
        return "GetWholesaleRateForLoadZone"
    }

    override fun d(
        writer: g_2,
        customScalarAdapters: C_2,
        withDefaultValues: Boolean
    ) {
        LoadZoneInputAdapter.write(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues
        )
    }
    override fun e(): t {
        return t.a_2("data", QueryRootType.type)
            .e(SettlementPointQuery.selections)
            .c()
    }

    companion object Document {
        /**
         * \$ is escaped so \$loadZone stays a query variable rather than a Kotlin template, and it
         * is required by its SettlementPointOptions! type.
         */
        fun query(): String =
            "query GetWholesaleRateForLoadZone(\$loadZone: SettlementPointOptions!) { " +
                    "getSettlementPoint(settlementPoint: \$loadZone) { " +
                        "LMP lastUpdatedAtDatetime" +
                    " } " +
                "}"
    }
}
