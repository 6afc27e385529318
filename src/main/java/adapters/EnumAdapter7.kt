package adapters

import M4.C_2
import M4.a_2
import Q4.f_2
import Q4.g_2
import app.energy.TemperatureScale

object EnumAdapter7 : a_2<TemperatureScale> {
    override fun b(reader: f_2, customScalarAdapters: C_2): TemperatureScale {
        // A null reader value fails at !!, so TemperatureScale is never null here.
        return TemperatureScale.fromRawValue(reader.P()!!)
    }
    override fun a(writer: g_2, customScalarAdapters: C_2, value: TemperatureScale) {
        writer.R(value.rawValue)
    }
}
