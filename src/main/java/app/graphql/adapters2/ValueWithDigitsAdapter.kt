/*
 * Maps one meter register between JSON and GetElectricityReadingsQuery.Register: a value kept as a
 * string, a name, and an integer digit count. No field is required. Each missing or null field
 * stays null and is written back as null under its own name.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetElectricityReadingsQuery

object ValueWithDigitsAdapter : Adapter<GetElectricityReadingsQuery.Register> {
    private val RESPONSE_NAMES = listOf("value", "name", "digits")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetElectricityReadingsQuery.Register {
        // value is held as a string rather than a number; only digits is parsed as an Int.
        var value: String? = null
        var name: String? = null
        var digits: Int? = null

        // Index 0 is value, 1 is name and 2 is digits, and any other selectName result ends the
        // loop. For example, {"name":"R1","digits":5} gives value null, name R1 and digits 5.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> digits = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetElectricityReadingsQuery.Register(
            value = value,
            name = name,
            digits = digits,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetElectricityReadingsQuery.Register,
    ) {
        writer.name("value")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)

        writer.name("name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("digits")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.digits)
    }
}
