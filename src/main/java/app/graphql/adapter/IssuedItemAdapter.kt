/*
 * Converts GetLedgerInvoicesQuery.AnnulledBy to and from JSON. It holds an integer id that must be
 * present and an optional firstIssued timestamp, which DateTimeAdapter, imported here as
 * KotlinxInstantAdapter, parses as kotlin.time.Instant.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.IntAdapter
import app.account.models.GetLedgerInvoicesQuery
import app.graphql.adapter.DateTimeAdapter as KotlinxInstantAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import kotlin.time.Instant

object IssuedItemAdapter : Adapter<GetLedgerInvoicesQuery.AnnulledBy> {
    private val RESPONSE_KEYS = listOf("id", "firstIssued")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLedgerInvoicesQuery.AnnulledBy {
        var id: Int? = null
        var firstIssued: Instant? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                // nullable() passes a JSON null through as null before DateTimeAdapter sees it,
                // and an absent key also leaves firstIssued null.
                1 -> firstIssued = KotlinxInstantAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws, so an AnnulledBy is never built without an id.
        if (id == null) {
            missingField(reader, "id")
        }

        return GetLedgerInvoicesQuery.AnnulledBy(
                id,
                firstIssued
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetLedgerInvoicesQuery.AnnulledBy) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        // firstIssued is always written, as JSON null when it is absent.
        writer.name("firstIssued")
        KotlinxInstantAdapter.nullable().toJson(writer, customScalarAdapters, value.firstIssued)
    }
}
