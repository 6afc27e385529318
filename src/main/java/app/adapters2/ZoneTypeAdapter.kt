package app.adapters2

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.FentaNiaDeviceLifecycleStatus

/**
 * Reads the raw string through safeValueOf and writes rawValue back as a bare JSON value.
 */
object ZoneTypeAdapter : Adapter<FentaNiaDeviceLifecycleStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FentaNiaDeviceLifecycleStatus = FentaNiaDeviceLifecycleStatus.safeValueOf(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FentaNiaDeviceLifecycleStatus) {
        writer.value(value.rawValue)
    }
}
