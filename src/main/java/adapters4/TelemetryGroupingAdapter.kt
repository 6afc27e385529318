/*
 * Maps TelemetryGrouping to and from its GraphQL string: fromJson resolves one JSON string with
 * safeValueOf, and toJson writes the enum's rawValue back out.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.TelemetryGrouping

object TelemetryGroupingAdapter : Adapter<TelemetryGrouping> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        reader.nextString()!!.let {
            TelemetryGrouping.safeValueOf(it)
        }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TelemetryGrouping,
    ) {
        writer.value(value.rawValue)
    }
}
