/*
 * Reads and writes a register record of type GasRegisters.Register, with a required id, optional
 * identifier and name, and an optional nested list of reading ranges.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable


object ReadingNodeAdapter : Adapter<GasRegisters.Register> {
    private val RESPONSE_NAMES = listOf("id", "identifier", "name", "expectedReadingRanges")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GasRegisters.Register {
        var id: String? = null
        var identifier: String? = null
        var name: String? = null
        // The shape is a nullable list of nullable lists of nullable ints, so nulls may appear at
        // every level.
        var expectedReadingRanges: List<List<Int?>?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> identifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // For example [[0, 500], null, [null, 10]] becomes listOf(listOf(0, 500), null,
                // listOf(null, 10)); a JSON null for the whole field leaves it null.
                3 -> expectedReadingRanges = ((NullableIntAdapter.list().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GasRegisters.Register(
            id = id ?: missingField(reader, "id"),
            identifier = identifier,
            name = name,
            expectedReadingRanges = expectedReadingRanges
        )
    }

    /**
     * Writes the four names in the same order as RESPONSE_NAMES, using the same nested adapter
     * chain so the output parses back through fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GasRegisters.Register) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("identifier")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("expectedReadingRanges")
        ((NullableIntAdapter.list().nullable()).list()).nullable()
            .toJson(writer, customScalarAdapters, value.expectedReadingRanges)
    }
}
