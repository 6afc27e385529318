/*
 * Converts PreferencesModeChoice to and from a bare JSON string. The enum's rawValue gives the
 * written text, and fromRawValue gives the constant for text that is read.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.PreferencesModeChoice

object StringValueAdapterL : Adapter<PreferencesModeChoice> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PreferencesModeChoice {
        // The !! turns a null string into an exception before the text is matched.
        return PreferencesModeChoice.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PreferencesModeChoice
    ) {
        writer.value(value.rawValue)
    }
}
