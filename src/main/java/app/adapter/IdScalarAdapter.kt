package app.adapter

import M4.C_2
import M4.a_2
import Q4.f_2
import Q4.g_2
import app.schema2.EnergyUseTimeSlot

object IdScalarAdapter : a_2<EnergyUseTimeSlot> {
    override fun b(reader: f_2, customScalarAdapters: C_2): EnergyUseTimeSlot {
        // A null string from the reader throws here, so this adapter only handles non-null values.
        val st = reader.P()!!
        return EnergyUseTimeSlot.fromRawValue(st)
    }

    override fun a(writer: g_2, customScalarAdapters: C_2, value: EnergyUseTimeSlot) {
        writer.R(value.rawValue)
    }
}
