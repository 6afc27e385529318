/*
 * Converts PreferencesTargetType to and from a single JSON string, writing rawValue and reading
 * through fromRawValue.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.PreferencesTargetType

object ScheduleTypeAdapter : Adapter<PreferencesTargetType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PreferencesTargetType = PreferencesTargetType.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PreferencesTargetType,
    ) {
        // The output is a bare string value with no field name; the caller writes the name.
        writer.value(value.rawValue)
    }
}
