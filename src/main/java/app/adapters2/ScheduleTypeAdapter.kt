package app.adapters2

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.PreferencesTargetType

object ScheduleTypeAdapter : Adapter<PreferencesTargetType> {
    /**
     * Expects a JSON string; a null from nextString fails the !! with a NullPointerException
     * before safeValueOf runs.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PreferencesTargetType = PreferencesTargetType.safeValueOf(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PreferencesTargetType,
    ) {
        writer.value(value.rawValue)
    }
}
