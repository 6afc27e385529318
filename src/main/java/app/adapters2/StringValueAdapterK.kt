/*
 * Reads and writes FlexDeviceType as a JSON string. fromRawValue resolves incoming text, and
 * rawValue is what gets written out.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.FlexDeviceType

object StringValueAdapterK : Adapter<FlexDeviceType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FlexDeviceType {
        // A JSON null throws at the !! instead of yielding a null device type.
        return FlexDeviceType.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FlexDeviceType
    ) {
        writer.value(value.rawValue)
    }
}
