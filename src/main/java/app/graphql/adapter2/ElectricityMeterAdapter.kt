/*
 * Maps the electricity meter object of MetersForPropertyQuery between JSON and
 * MetersForPropertyQuery.Meter: id, number and the shouldReceiveSmartMeterData flag. It reads only
 * scalar fields. ElectricityMaloAdapter reaches it through obj(), so the object braces are handled
 * outside this adapter.
 */
package app.graphql.adapter2

import app.energy.graphql.MetersForPropertyQuery
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ElectricityMeterAdapter : Adapter<MetersForPropertyQuery.Meter> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MetersForPropertyQuery.Meter {
        var id: String? = null
        var number: String? = null
        // Boolean? keeps three states: true, false, or null when the flag is absent or JSON null.
        var shouldReceiveSmartMeterData: Boolean? = null
        while (true) {
            // Case numbers follow the order of RESPONSE_NAMES; changing one without the other
            // assigns values to the wrong fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> number = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> shouldReceiveSmartMeterData = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return MetersForPropertyQuery.Meter(
            id = id,
            number = number,
            shouldReceiveSmartMeterData = shouldReceiveSmartMeterData
        )
    }

    /**
     * Writes the fields in the same order as RESPONSE_NAMES, nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MetersForPropertyQuery.Meter) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("number")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.number)
        writer.name("shouldReceiveSmartMeterData")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.shouldReceiveSmartMeterData)
    }

    private val RESPONSE_NAMES = listOf("id", "number", "shouldReceiveSmartMeterData")
}
