package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.FlexDeviceType

/**
 * Reads and writes the flex device type enum by its raw value; an unknown value reads as UNKNOWN__.
 */
object FlexDeviceTypeAdapter : Adapter<FlexDeviceType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FlexDeviceType = FlexDeviceType.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FlexDeviceType) {
        writer.value(value.rawValue)
    }
}
