/*
 * Maps HeatPumpMode to the JSON string used on the wire and back. It relies on the enum's rawValue
 * and fromRawValue pair.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.HeatPumpMode

object StringValueAdapterI : Adapter<HeatPumpMode> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): HeatPumpMode {
        // The !! rejects a null string, so only non-null text reaches fromRawValue.
        return HeatPumpMode.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HeatPumpMode
    ) {
        writer.value(value.rawValue)
    }
}
