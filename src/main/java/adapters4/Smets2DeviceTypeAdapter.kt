/*
 * Maps Smets2DeviceType to and from its GraphQL string: fromJson resolves one JSON string with
 * safeValueOf, and toJson writes the enum's rawValue back out.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.Smets2DeviceType

object Smets2DeviceTypeAdapter : Adapter<Smets2DeviceType> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        reader.nextString()!!.let {
            Smets2DeviceType.safeValueOf(it)
        }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Smets2DeviceType,
    ) {
        writer.value(value.rawValue)
    }
}
