package app.adapters2

import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter
import app.energy2.EnergyUnit

object StringValueAdapterG : Adapter<EnergyUnit> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): EnergyUnit {
        // A null read fails at !! with NullPointerException; fromRawValue never sees null.
        return EnergyUnit.fromRawValue(reader.P()!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EnergyUnit
    ) {
        writer.R(value.rawValue)
    }
}
