package app.adapters2

import M4.Adapter
import M4.Adapters
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.DeviceIdInput

object DeviceIdInputAdapter : Adapter<DeviceIdInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DeviceIdInput {
        // Always throws, since this input type is only serialized, never parsed.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DeviceIdInput
    ) {
        val adapterContext = customScalarAdapters
        // Single field: the deviceId name is written, then its value.
        writer.N("deviceId")
        Adapters.a.toJson(writer, adapterContext, value.deviceId)
    }
}
