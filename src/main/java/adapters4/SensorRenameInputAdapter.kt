/*
 * Writes a SensorDisplayNameUpdate as the string fields sensorCode then newDisplayName; fromJson
 * always throws IllegalStateException, so the adapter only works in the write direction.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import app.energy.control.SensorDisplayNameUpdate

object SensorRenameInputAdapter : Adapter<SensorDisplayNameUpdate> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ) = throw IllegalStateException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: SensorDisplayNameUpdate,
    ) {
        // Only name/value pairs are written, with no beginObject or endObject, so the caller must
        // already have a JSON object open before calling toJson.
        writer.name("sensorCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.sensorCode)
        writer.name("newDisplayName")
        StringAdapter.toJson(writer, customScalarAdapters, value.newDisplayName)
    }
}
