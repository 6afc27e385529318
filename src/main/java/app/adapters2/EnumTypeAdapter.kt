package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.ProviderChoice

/**
 * Reads and writes the ProviderChoices enum (a device's provider) by its raw value; an unknown value reads as UNKNOWN__.
 */
object EnumTypeAdapter : Adapter<ProviderChoice> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProviderChoice = ProviderChoice.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProviderChoice) {
        writer.value(value.rawValue)
    }
}
