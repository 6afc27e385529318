package app.adapters2

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.FentaNiaDeviceState

object HoldTypeAdapter : Adapter<FentaNiaDeviceState> {
    /**
     * Reads one JSON string into FentaNiaDeviceState; a null from nextString throws at the !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FentaNiaDeviceState = FentaNiaDeviceState.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FentaNiaDeviceState) {
        writer.value(value.rawValue)
    }
}
