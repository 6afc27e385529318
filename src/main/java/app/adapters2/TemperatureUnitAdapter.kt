/*
 * Converts PreferencesUnitChoice to and from a plain JSON string, writing rawValue and reading
 * through fromRawValue.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.PreferencesUnitChoice

object TemperatureUnitAdapter : Adapter<PreferencesUnitChoice> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PreferencesUnitChoice = PreferencesUnitChoice.fromRawValue(reader.nextString()!!)

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PreferencesUnitChoice,
    ) {
        // Only the raw string is written; the field name comes from the caller, as in
        // ThermostatScheduleAdapter.
        writer.value(value.rawValue)
    }
}
