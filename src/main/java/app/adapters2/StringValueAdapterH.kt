/*
 * Converts HeatPumpActivity to and from a JSON string. The read side defers to fromRawValue, and
 * the write side emits the constant's rawValue.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.HeatPumpActivity

object StringValueAdapterH : Adapter<HeatPumpActivity> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): HeatPumpActivity {
        // A null string from the reader throws at the !! before any lookup happens.
        return HeatPumpActivity.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HeatPumpActivity
    ) {
        writer.value(value.rawValue)
    }
}
