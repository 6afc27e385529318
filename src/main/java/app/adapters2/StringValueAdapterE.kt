/*
 * Reads and writes the app.energy2 DayOfWeek enum as a bare JSON string. A constant therefore
 * round-trips through its rawValue.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.DayOfWeek

object StringValueAdapterE : Adapter<DayOfWeek> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DayOfWeek {
        // A null throws at the !!, so only non-null text is looked up.
        return DayOfWeek.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DayOfWeek
    ) {
        writer.value(value.rawValue)
    }
}
