/*
 * Defines a GraphQL query that fetches the wholesale price (LMP) and its last update time for one
 * settlement point. The runtime writes loadZone through LoadZoneInputAdapter, sends the text from
 * query() or the id() hash, and decodes the reply with SettlementPointQueryAdapter into Data. The
 * file-level opt-in is needed because lastUpdatedAtDatetime uses kotlin.time.Instant, which is
 * experimental.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.electricity.query

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.api.adapters.LoadZoneInputAdapter
import app.api.adapters.SettlementPointQueryAdapter
import app.query.SettlementPointQuery
import types.QueryRootType
import app.energy.SettlementPoint

data class GetWholesaleRateForLoadZoneQuery(val loadZone: SettlementPoint): Query<GetWholesaleRateForLoadZoneQuery.Data> {
    /**
     * Both fields are nullable, so a reply can carry a price without a timestamp, or the reverse.
     * LMP keeps its upper-case spelling to match the field name in the query.
     */
    data class GetSettlementPoint(val LMP: Double?, val lastUpdatedAtDatetime: kotlin.time.Instant?)
    data class Data(val getSettlementPoint: GetSettlementPoint?): Query.Data {}

    override fun adapter(): Adapter<Data> {
        return SettlementPointQueryAdapter.obj()
    }

    /**
     * This persisted-query hash stands for the text in query() and must change whenever that text
     * changes.
     */
    override fun id(): String {
        return "c6c41d94b1fdd671d8420176b562cd54b1ca8d5655b7482b41676d21e3c0bdb9"
    }

    override fun document(): String {
        return query()
    }

    override fun name(): String {
        return "GetWholesaleRateForLoadZone"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // loadZone is written as $loadZone, which the query types as a required
        // SettlementPointOptions!, although the Kotlin type is SettlementPoint.
        LoadZoneInputAdapter.write(
            writer,
            this,
            customScalarAdapters,
            withDefaultValues
        )
    }
    /**
     * SettlementPointQuery.selections must list LMP and lastUpdatedAtDatetime, the same fields
     * that query() requests.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryRootType.type)
            .selections(SettlementPointQuery.selections)
            .build()
    }

    companion object Document {
        /**
         * The one variable is passed to getSettlementPoint as its settlementPoint argument.
         */
        fun query(): String =
            "query GetWholesaleRateForLoadZone(\$loadZone: SettlementPointOptions!) { " +
                    "getSettlementPoint(settlementPoint: \$loadZone) { " +
                        "LMP lastUpdatedAtDatetime" +
                    " } " +
                "}"
    }
}
