/*
 * Converts between JSON strings and the EFLLanguage type, so Apollo can use it when reading
 * responses and writing values.
 */
package adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.EFLLanguage

object EnumAdapter1 : Adapter<EFLLanguage> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EFLLanguage {
        // A JSON null makes !! throw NullPointerException before fromRawValue runs.
        return EFLLanguage.fromRawValue(reader.nextString()!!)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EFLLanguage) {
        writer.value(value.rawValue)
    }
}
