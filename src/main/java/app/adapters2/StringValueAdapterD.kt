package app.adapters2

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.ConnectionStatus

object StringValueAdapterD : Adapter<ConnectionStatus> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ConnectionStatus {
        // A null from the reader throws here via !!, before fromRawValue is reached.
        return ConnectionStatus.fromRawValue(reader.P()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ConnectionStatus
    ) {
        writer.R(value.rawValue)
    }
}
