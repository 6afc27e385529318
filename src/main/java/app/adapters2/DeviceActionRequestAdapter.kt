/*
 * Serializes a SmartControlInput as deviceId and action fields, with action delegated to
 * DeviceActionAdapter; the type is input-only, so fromJson always throws IllegalStateException.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.SmartControlInput

object DeviceActionRequestAdapter : Adapter<SmartControlInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SmartControlInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SmartControlInput) {
        // Only name/value pairs are written here, in this fixed order, so the caller must already
        // have opened the enclosing JSON object.
        writer.name("deviceId")
        StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)

        writer.name("action")
        DeviceActionAdapter.toJson(writer, customScalarAdapters, value.action)
    }
}
