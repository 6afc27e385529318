package app.adapters2

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.PreferencesModeChoice

object StringValueAdapterL : Adapter<PreferencesModeChoice> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PreferencesModeChoice {
        // A null from the reader fails here through !!, so fromRawValue is never called with null.
        return PreferencesModeChoice.fromRawValue(reader.P()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PreferencesModeChoice
    ) {
        writer.R(value.rawValue)
    }
}
