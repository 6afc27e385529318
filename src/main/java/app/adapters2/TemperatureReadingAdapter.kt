/*
 * Writes a RoomTemperatureInput as accountNumber and temperature fields inside an object that the
 * caller opens; the type is input-only, so fromJson always throws IllegalStateException.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.RoomTemperatureInput

object TemperatureReadingAdapter : Adapter<RoomTemperatureInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RoomTemperatureInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RoomTemperatureInput) {
        // accountNumber: String
        writer.name("accountNumber")
        // Fields are written in this fixed order, as name then value, with no object braces of
        // their own.
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

        // temperature: Float
        writer.name("temperature")
        // DoubleAdapter emits a JSON number, so a temperature of 21.5 is written as 21.5 rather
        // than as a string.
        DoubleAdapter.toJson(writer, customScalarAdapters, value.temperature)
    }
}
