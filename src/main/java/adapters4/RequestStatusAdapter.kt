/*
 * Converts RequestStatus to and from its GraphQL string form: reading maps one JSON string through
 * safeValueOf, and writing emits the value's rawValue.
 */
package adapters4

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.control.RequestStatus

object RequestStatusAdapter : Adapter<RequestStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
        reader.nextString()!!.let {
            RequestStatus.safeValueOf(it)
        }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: RequestStatus,
    ) {
        writer.value(value.rawValue)
    }
}
