/*
 * Writes a TemperatureInput as a numeric value through DoubleAdapter followed by its unit through
 * EnumValueAdapter; fromJson always throws, as this input type is only serialized.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.DoubleAdapter
import app.energy.control.TemperatureInput

object ValueUnitInputAdapter : Adapter<TemperatureInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ) = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TemperatureInput,
    ) {
        // Neither field is wrapped in Optional or nullable(), so every call writes exactly these
        // two keys, value first.
        writer.name("value")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
        writer.name("unit")
        EnumValueAdapter.toJson(writer, customScalarAdapters, value.unit)
    }
}
