package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.PreferencesModeChoice

/**
 * Reads and writes the PreferencesModeChoice enum by its raw value; an unknown value reads as UNKNOWN__.
 */
object PreferencesModeChoiceAdapter : Adapter<PreferencesModeChoice> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferencesModeChoice = PreferencesModeChoice.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreferencesModeChoice) {
        writer.value(value.rawValue)
    }
}
