package app.adapters2

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.ProviderChoice

object FanModeAdapter : Adapter<ProviderChoice> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ProviderChoice = ProviderChoice.safeValueOf(reader.nextString()!!)

    /**
     * Writes only the bare rawValue, so the caller must already have written the field name.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProviderChoice,
    ) {
        writer.value(value.rawValue)
    }
}
