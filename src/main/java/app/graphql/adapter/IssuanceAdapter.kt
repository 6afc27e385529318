/*
 * Converts one node of GetLedgerInvoicesQuery to and from JSON. A node has an optional integer id,
 * an optional firstIssued Instant and an optional annulledBy object handled by IssuedItemAdapter.
 * None of the three fields is required, so an empty JSON object yields a Node with all values null
 * rather than an error.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import kotlin.time.Instant
import app.account.models.GetLedgerInvoicesQuery

object IssuanceAdapter : Adapter<GetLedgerInvoicesQuery.Node> {
    private val RESPONSE_NAMES = listOf(
        "id",
        "firstIssued",
        "annulledBy",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLedgerInvoicesQuery.Node {
        var _id: Int? = null
        var _firstIssued: Instant? = null
        var _annulledBy: GetLedgerInvoicesQuery.AnnulledBy? = null
        while(true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // NullableIntAdapter accepts a JSON null here and leaves id null.
                0 -> _id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // firstIssued is an Instant handled by J4.a_2.a under the same wrapper on read and
                // write, so keep the two in step.
                1 -> _firstIssued = J4.a_2.a.nullable().fromJson(reader, customScalarAdapters)
                // annulledBy is a nested object, so IssuedItemAdapter runs inside obj(), and
                // nullable() passes a JSON null through without reaching it.
                2 -> _annulledBy = IssuedItemAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetLedgerInvoicesQuery.Node(
            _id,
            _firstIssued,
            _annulledBy
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetLedgerInvoicesQuery.Node,
    ) {
        // Keys are written in the same fixed order as RESPONSE_NAMES, and null values are written
        // out explicitly.
        writer.name("id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("firstIssued")
        J4.a_2.a.nullable().toJson(writer, customScalarAdapters, value.firstIssued)
        writer.name("annulledBy")
        IssuedItemAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.annulledBy)
    }
}
