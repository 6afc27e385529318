/*
 * Maps a Register of GetGasReadingsQuery to and from JSON, where value, name and digits are all
 * optional. fromJson collects whichever of the three keys appear and builds a Register from them.
 * toJson writes the three keys back with the same scalar adapters.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetGasReadingsQuery

object DigitsAdapter : Adapter<GetGasReadingsQuery.Register> {
    /**
     * Index order here fixes the branches below: 0 is value, 1 is name and 2 is digits.
     */
    private val RESPONSE_NAMES = listOf("value", "name", "digits")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetGasReadingsQuery.Register {
        var value: String? = null
        var name: String? = null
        var digits: Int? = null
        while (true) {
            when (
                reader.selectName(
                    RESPONSE_NAMES,
                )
            ) {
                0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // digits alone uses NullableIntAdapter, in both b and a. value and name share NullableStringAdapter.
                2 -> digits = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No missingField checks follow, so a missing key and a JSON null both leave that field
        // null. For example, {} yields a Register with all three fields null.
        return GetGasReadingsQuery.Register(value = value, name = name, digits = digits)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetGasReadingsQuery.Register,
    ) {
        // All three keys are written unconditionally, so a Register read from {} is written back
        // as {"value":null,"name":null,"digits":null}.
        writer.name("value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("digits")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.digits)
    }
}
