package adapters4

import apollo.Adapter
import apollo.CustomScalarAdapters
import apollojson.JsonReader
import apollojson.JsonWriter
import app.energy.control.RequestStatus

object RequestStatusAdapter : Adapter<RequestStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        reader.nextString()!!.let {
            RequestStatus.safeValueOf(it)
        }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RequestStatus,
    ) {
        // Writes the raw server string, not the constant name.
        writer.value(value.rawValue)
    }
}
