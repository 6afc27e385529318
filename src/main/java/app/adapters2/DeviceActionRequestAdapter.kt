package app.adapters2

import M4.Adapter
import M4.Adapters
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.SmartControlInput

/**
 * Serializes deviceId then action. DeviceActionAdapter writes only the rawValue, so the name must
 * be written here first.
 */
object DeviceActionRequestAdapter : Adapter<SmartControlInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SmartControlInput = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SmartControlInput) {
        writer.name("deviceId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.deviceId)

        writer.name("action")
        DeviceActionAdapter.toJson(writer, customScalarAdapters, value.action)
    }
}
