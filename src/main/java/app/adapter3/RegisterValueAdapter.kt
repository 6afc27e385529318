/*
 * Converts one register reading between JSON and RegisterValue, with every field a nullable string
 * read and written through NullableStringAdapter. Because no field is required, fromJson has no
 * missingField check, and an empty object {} decodes to all three fields null.
 */
package app.adapter3

import app.adapter3.ElectricityRegisters.RegisterValue
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RegisterValueAdapter : Adapter<RegisterValue> {
    private val RESPONSE_NAMES = listOf("identifier", "name", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterValue {
        var identifier: String? = null
        var name: String? = null
        var value: String? = null
        while (true) {
            // Each branch index follows RESPONSE_NAMES order, so reordering that list without the
            // branches would store values in the wrong fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> identifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return RegisterValue(
            identifier = identifier,
            name = name,
            value = value
        )
    }

    /**
     * Every key is written even when its field is null, so the output always holds identifier,
     * name and value in that order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RegisterValue) {
        writer.name("identifier")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
