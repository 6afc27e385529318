/*
 * Converts FentaNiaDeviceState to and from one JSON string value, its rawValue, with no
 * surrounding object.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.FentaNiaDeviceState

object HoldTypeAdapter : Adapter<FentaNiaDeviceState> {
    /**
     * Reads one JSON string into FentaNiaDeviceState; a null from nextString throws at the !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FentaNiaDeviceState = FentaNiaDeviceState.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FentaNiaDeviceState) {
        // Writes the enum's rawValue as a JSON string, the same form that fromJson reads.
        writer.value(value.rawValue)
    }
}
