package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.DayOfWeek

/**
 * Reads and writes the DayOfWeek enum by its raw value; an unknown value reads as UNKNOWN__.
 */
object DayOfWeekAdapter : Adapter<DayOfWeek> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DayOfWeek = DayOfWeek.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DayOfWeek) {
        writer.value(value.rawValue)
    }
}
