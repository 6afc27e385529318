/*
 * Maps the gas meter reference between JSON and MetersForPropertyQuery.MeterReference; the
 * reference holds only id and number. GasMaloAdapter reaches this adapter through obj() and
 * nullable().
 */
package app.graphql.adapter2

import app.energy.graphql.MetersForPropertyQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GasMeterAdapter : Adapter<MetersForPropertyQuery.MeterReference> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetersForPropertyQuery.MeterReference {
        var id: String? = null
        var number: String? = null
        while (true) {
            // selectName returns 0 for id and 1 for number, as listed in RESPONSE_NAMES; for
            // example {"id":"g1"} gives MeterReference(id="g1", number=null).
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return MetersForPropertyQuery.MeterReference(
            id = id,
            number = number
        )
    }

    /**
     * Both names are written even for null values.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetersForPropertyQuery.MeterReference) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
    }

    private val RESPONSE_NAMES = listOf("id", "number")
}
