package app.adapters2

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.FlexDeviceType

object StringValueAdapterK : Adapter<FlexDeviceType> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FlexDeviceType {
        // The !! throws NullPointerException on a null read, so fromRawValue is only given
        // non-null strings.
        return FlexDeviceType.fromRawValue(reader.P()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FlexDeviceType
    ) {
        writer.R(value.rawValue)
    }
}
