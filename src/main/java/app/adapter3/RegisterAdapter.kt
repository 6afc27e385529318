/*
 * Converts one Register between JSON and the data class. id is a required string, identifier and
 * name are nullable strings, and expectedReadingRanges is a list of integer lists. fromJson reads
 * keys in any order and throws through missingField if id never appears. toJson emits all four
 * keys and writes JSON null for absent optional values.
 */
package app.adapter3

import app.adapter3.ElectricityRegisters.Register
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable

object RegisterAdapter : Adapter<Register> {
    private val RESPONSE_NAMES = listOf("id", "identifier", "name", "expectedReadingRanges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Register {
        var id: String? = null
        var identifier: String? = null
        var name: String? = null
        var expectedReadingRanges: List<List<Int>?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> identifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The adapter is built inside out: each inner array holds Int items, nullable()
                // lets an inner array be null, list() gathers the inner arrays, and the last
                // nullable() lets the whole field be null, so [[0, 100], null] decodes to
                // listOf(listOf(0, 100), null).
                3 -> expectedReadingRanges = IntAdapter.list().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // This throws when id is absent; after it, id is smart-cast to String for the constructor.
        if (id == null) missingField(reader, "id")
        return Register(
            id = id,
            identifier = identifier,
            name = name,
            expectedReadingRanges = expectedReadingRanges
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Register) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("identifier")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("expectedReadingRanges")
        IntAdapter.list().nullable().list().nullable().toJson(writer, customScalarAdapters, value.expectedReadingRanges)
    }
}
