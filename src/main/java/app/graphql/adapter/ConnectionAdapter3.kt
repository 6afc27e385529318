/*
 * Converts the transactions connection of GetLedgerBalanceHistoryQuery, a list of edges plus
 * paging information, between JSON and its model. Each edge goes through TransactionEdgeAdapter
 * and the page data through PageInfoAdapter4. Both are wrapped by obj(), so each reads and writes
 * inside its own JSON object.
 */
package app.graphql.adapter

import app.account.models.GetLedgerBalanceHistoryQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object ConnectionAdapter3 : Adapter<GetLedgerBalanceHistoryQuery.Transactions> {
    override fun fromJson(
        reader: com.apollographql.apollo.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    ): GetLedgerBalanceHistoryQuery.Transactions {
        var edges: List<GetLedgerBalanceHistoryQuery.Edge?>? = null
        var pageInfo: GetLedgerBalanceHistoryQuery.PageInfo? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // list() expects a JSON array, and nullable() inside it lets individual entries be
                // null. For example, an array holding one edge object and then null yields a
                // two-element list whose second item is null.
                0 ->
                    edges =
                        TransactionEdgeAdapter
                            .obj()
                            .nullable()
                            .list()
                            .fromJson(reader, customScalarAdapters)
                1 -> pageInfo = PageInfoAdapter4.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both keys are required. If a key is absent, its slot stays null and missingField throws
        // with the reader's path, instead of returning a partial model.
        return GetLedgerBalanceHistoryQuery.Transactions(
            edges = edges ?: missingField(reader, "edges"),
            pageInfo = pageInfo ?: missingField(reader, "pageInfo"),
        )
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: GetLedgerBalanceHistoryQuery.Transactions,
    ) {
        writer.name("edges")
        TransactionEdgeAdapter
            .obj()
            .nullable()
            .list()
            .toJson(writer, customScalarAdapters, value.edges)
        writer.name("pageInfo")
        PageInfoAdapter4.obj().toJson(writer, customScalarAdapters, value.pageInfo)
    }

    private val RESPONSE_NAMES =
        listOf(
            "edges",
            "pageInfo",
        )
}
