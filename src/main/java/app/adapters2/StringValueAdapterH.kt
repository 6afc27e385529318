package app.adapters2

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.HeatPumpActivity

object StringValueAdapterH : Adapter<HeatPumpActivity> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): HeatPumpActivity {
        // The !! throws on a null read, so fromRawValue only ever receives a non-null string.
        return HeatPumpActivity.fromRawValue(reader.P()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HeatPumpActivity
    ) {
        writer.R(value.rawValue)
    }
}
