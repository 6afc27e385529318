/*
 * Maps ConnectionStatus to its JSON string form and back. rawValue is the written text, and
 * fromRawValue resolves text read from a response.
 */
package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.ConnectionStatus

object StringValueAdapterD : Adapter<ConnectionStatus> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ConnectionStatus {
        // A null string fails the !! check before fromRawValue is reached.
        return ConnectionStatus.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ConnectionStatus
    ) {
        writer.value(value.rawValue)
    }
}
