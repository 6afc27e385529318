/*
 * Parses and writes a ledger statement node of GetLedgerStatementsQuery: an optional id, required
 * startAt and endAt, and an optional annulledBy object. fromJson reads the four keys in any order
 * into local variables. It then checks that both time fields arrived before building Node. toJson
 * writes all four keys in RESPONSE_NAMES order.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.account.models.GetLedgerStatementsQuery.AnnulledBy
import app.account.models.GetLedgerStatementsQuery.Node

object ServicePeriodAdapter : Adapter<Node> {
    private val RESPONSE_NAMES = listOf("id", "startAt", "endAt", "annulledBy")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Node {
        // Every field starts as null so that, after the loop, a null means the key was absent or
        // held JSON null.
        var id: Int? = null
        var startAt: kotlin.time.Instant? = null
        var endAt: kotlin.time.Instant? = null
        var annulledBy: AnnulledBy? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableIntAdapter accepts JSON null, so id may stay null.
                0 -> id = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                1 -> startAt = J4.a_2.fromJson(reader, customScalarAdapters)
                2 -> endAt = J4.a_2.fromJson(reader, customScalarAdapters)
                // annulledBy is a nested object read by IssueDateAdapter; nullable() lets it be
                // JSON null.
                3 -> annulledBy = IssueDateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // require throws IllegalArgumentException when startAt is still null; the smart cast after
        // these checks lets Node receive non-null values.
        require(startAt != null) {
            missingField(reader, "startAt")
        }
        require(endAt != null) {
            missingField(reader, "endAt")
        }
        // Example: {"startAt": s, "endAt": e} gives Node(id = null, startAt = s, endAt = e,
        // annulledBy = null).
        return Node(
            id = id,
            startAt = startAt,
            endAt = endAt,
            annulledBy = annulledBy
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Node
    ) {
        // id and annulledBy are written even when null, as JSON null.
        writer.name("id")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("startAt")
        J4.a_2.toJson(writer, customScalarAdapters, value.startAt)
        writer.name("endAt")
        J4.a_2.toJson(writer, customScalarAdapters, value.endAt)
        writer.name("annulledBy")
        IssueDateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.annulledBy)
    }
}
