/*
 * Maps the agreements connection of the meter-consents query, which holds a required list of edges
 * read element by element through NodeResponseAdapter2.
 */
package adapters3

import app.agreements.GetMeterConsentsQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object AgreementEdgesAdapter3 : Adapter<GetMeterConsentsQuery.Agreements> {
    private val RESPONSE_FIELDS: List<String> = listOf(
        "edges"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMeterConsentsQuery.Agreements {
        var edges: List<GetMeterConsentsQuery.Edge?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                // list() reads a JSON array and applies the wrapped adapter to each element. For
                // example, [null, {...}] gives a two-item list whose first item is null. The array
                // itself is not wrapped in nullable(), unlike its elements.
                0 -> edges = NodeResponseAdapter2.obj().nullable().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object without "edges" throws through missingField, while an empty array gives an
        // empty list.
        return GetMeterConsentsQuery.Agreements(
            edges = edges ?: missingField(reader, "edges")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMeterConsentsQuery.Agreements
    ) {
        writer.name("edges")
        NodeResponseAdapter2.obj().nullable().list().toJson(writer, customScalarAdapters, value.edges)
    }
}
