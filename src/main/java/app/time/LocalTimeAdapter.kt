package app.time

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes the GraphQL time scalar as an ISO-8601 time of day ("HH:mm" or "HH:mm:ss").
 */
object LocalTimeAdapter : Adapter<TimeOfDay> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeOfDay =
        TimeOfDay.parse(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TimeOfDay) {
        writer.value(value.toString())
    }
}
