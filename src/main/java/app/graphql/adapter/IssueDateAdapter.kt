/*
 * Converts GetLedgerStatementsQuery.AnnulledBy, an integer id with an optional firstIssued
 * instant, between JSON and the model.
 */
package app.graphql.adapter

import app.account.models.GetLedgerStatementsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable

object IssueDateAdapter : Adapter<GetLedgerStatementsQuery.AnnulledBy> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetLedgerStatementsQuery.AnnulledBy {
        var id: Int? = null
        var firstIssued: kotlin.time.Instant? = null
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> id = IntAdapter.fromJson(reader, customScalarAdapters)
                // firstIssued is a kotlin.time.Instant read through J4.a_2 wrapped in nullable(),
                // so JSON null gives a null instant; toJson writes it back through the same
                // wrapped adapter, keeping both directions symmetric.
                1 -> firstIssued =
                    J4.a_2.nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return GetLedgerStatementsQuery.AnnulledBy(
            id = id ?: missingField(reader, "id"),
            firstIssued = firstIssued
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetLedgerStatementsQuery.AnnulledBy,
    ) {
        writer.name("id")
        IntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("firstIssued")
        J4.a_2.nullable().toJson(writer, customScalarAdapters,
            value.firstIssued)
    }

    private val responseNames: List<String> = listOf(
        "id",
        "firstIssued"
    )
}
