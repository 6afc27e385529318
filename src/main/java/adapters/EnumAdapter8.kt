/*
 * Turns ThermostatMode into its rawValue string for JSON output and parses JSON strings back with
 * fromRawValue.
 */
package adapters

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.ThermostatMode

object EnumAdapter8 : Adapter<ThermostatMode> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThermostatMode {
        // The !! makes a null token throw NullPointerException rather than produce a mode.
        return ThermostatMode.fromRawValue(reader.nextString()!!)
    }
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ThermostatMode) {
        writer.value(value.rawValue)
    }
}
