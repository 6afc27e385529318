/*
 * Converts ChargingSessionType values to and from JSON strings. Reading passes the string to
 * fromRawValue, and writing emits rawValue unchanged.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.ChargingSessionType

object StringValueAdapterB : Adapter<ChargingSessionType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChargingSessionType {
        // The !! on nextString() turns a JSON null into an exception instead of a null enum.
        return ChargingSessionType.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChargingSessionType
    ) {
        writer.value(value.rawValue)
    }
}
