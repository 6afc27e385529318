package app.adapters2

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.PreferencesUnitChoice

object TemperatureUnitAdapter : Adapter<PreferencesUnitChoice> {
    /**
     * Reads the unit from its JSON string; a null from nextString makes the !! throw a
     * NullPointerException.
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PreferencesUnitChoice = PreferencesUnitChoice.safeValueOf(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PreferencesUnitChoice,
    ) {
        writer.value(value.rawValue)
    }
}
