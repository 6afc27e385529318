package app.adapters2

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.HeatPumpMode

object StringValueAdapterI : Adapter<HeatPumpMode> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): HeatPumpMode {
        // Null input stops at !! with a NullPointerException before fromRawValue runs.
        return HeatPumpMode.fromRawValue(reader.P()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HeatPumpMode
    ) {
        writer.R(value.rawValue)
    }
}
