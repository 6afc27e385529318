package app.adapters2

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.SmartControlAction

object DeviceActionAdapter : Adapter<SmartControlAction> {
    /**
     * Parses through fromRawValue rather than safeValueOf; a null from nextString throws at the
     * !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SmartControlAction = SmartControlAction.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SmartControlAction) {
        writer.value(value.rawValue)
    }
}
