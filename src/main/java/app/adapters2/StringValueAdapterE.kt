package app.adapters2

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.DayOfWeek

object StringValueAdapterE : Adapter<DayOfWeek> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DayOfWeek {
        // Nulls are rejected by !! with a NullPointerException; only non-null strings reach
        // fromRawValue.
        return DayOfWeek.fromRawValue(reader.P()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DayOfWeek
    ) {
        writer.R(value.rawValue)
    }
}
