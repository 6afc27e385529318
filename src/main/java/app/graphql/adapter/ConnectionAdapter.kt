/*
 * Parses and writes the Statements connection of GetLedgerStatementsQuery. It holds a pageInfo
 * object, read by PageInfoAdapter2, and an edges array whose items go through NodeEdgeAdapter.
 * Both keys are required: after the read loop, either one being absent makes fromJson throw the
 * exception from missingField.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetLedgerStatementsQuery.Edge
import app.account.models.GetLedgerStatementsQuery.PageInfo
import app.account.models.GetLedgerStatementsQuery.Statements

object ConnectionAdapter : Adapter<Statements> {
    private val RESPONSE_NAMES = listOf("pageInfo", "edges")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Statements {
        var pageInfo: PageInfo? = null
        var edges: List<Edge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> pageInfo = PageInfoAdapter2.obj().fromJson(reader, customScalarAdapters)
                // list() reads the JSON array, and the inner nullable() lets any single element be
                // JSON null without failing.
                1 -> edges = (NodeEdgeAdapter.obj().nullable()).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Null edge entries are dropped, so [e1, null, e2] becomes [e1, e2]. A later toJson then
        // writes two elements.
        return Statements(
            pageInfo = pageInfo ?: throw missingField(reader, "pageInfo"),
            edges = edges?.filterNotNull() ?: throw missingField(reader, "edges")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Statements
    ) {
        // pageInfo uses obj() without nullable(), so it is always written as a required object,
        // never as null.
        writer.name("pageInfo")
        PageInfoAdapter2.obj().toJson(writer, customScalarAdapters, value.pageInfo)
        writer.name("edges")
        (NodeEdgeAdapter.obj().nullable()).list().toJson(writer, customScalarAdapters, value.edges)
    }
}
