/*
 * Reads and writes TemperatureScale as a plain JSON string, using rawValue on the way out and
 * fromRawValue on the way in.
 */
package adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.TemperatureScale

object EnumAdapter7 : Adapter<TemperatureScale> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TemperatureScale {
        // NullPointerException is thrown by !! if the next token yields null.
        return TemperatureScale.fromRawValue(reader.nextString()!!)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TemperatureScale) {
        writer.value(value.rawValue)
    }
}
