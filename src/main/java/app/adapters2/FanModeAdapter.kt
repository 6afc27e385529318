/*
 * Converts ProviderChoice to and from a plain JSON string, writing rawValue and reading through
 * fromRawValue.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.ProviderChoice

object FanModeAdapter : Adapter<ProviderChoice> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ProviderChoice = ProviderChoice.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ProviderChoice,
    ) {
        // Writes rawValue, the same text fromJson would hand to fromRawValue.
        writer.value(value.rawValue)
    }
}
