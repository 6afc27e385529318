/*
 * Converts FentaNiaDeviceLifecycleStatus to and from one JSON string, writing rawValue and reading
 * the text back through fromRawValue.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.FentaNiaDeviceLifecycleStatus

object ZoneTypeAdapter : Adapter<FentaNiaDeviceLifecycleStatus> {
    /**
     * If nextString yields null, the !! throws NullPointerException instead of calling
     * fromRawValue.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FentaNiaDeviceLifecycleStatus = FentaNiaDeviceLifecycleStatus.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FentaNiaDeviceLifecycleStatus) {
        writer.value(value.rawValue)
    }
}
