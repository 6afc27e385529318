package app.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.energy2.ConnectionStatus

/**
 * Reads and writes the ConnectionStatus enum by its raw value; an unknown value reads as UNKNOWN__.
 */
object ConnectionStatusAdapter : Adapter<ConnectionStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConnectionStatus = ConnectionStatus.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ConnectionStatus) {
        writer.value(value.rawValue)
    }
}
