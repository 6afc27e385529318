package app.adapters2

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.ChargingSessionType

object StringValueAdapterB : Adapter<ChargingSessionType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChargingSessionType {
        // The !! turns a null read into a NullPointerException instead of passing null to
        // fromRawValue.
        return ChargingSessionType.fromRawValue(reader.P()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChargingSessionType
    ) {
        writer.R(value.rawValue)
    }
}
