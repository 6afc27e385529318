package adapters

import M4.C_2
import M4.a_2
import Q4.f_2
import Q4.g_2
import app.energy.LoadZoneChoices

object EnumAdapter3 : a_2<LoadZoneChoices> {
    override fun b(reader: f_2, customScalarAdapters: C_2): LoadZoneChoices {
        return LoadZoneChoices.fromRawValue(reader.P()!!)
    }
    override fun a(writer: g_2, customScalarAdapters: C_2, value: LoadZoneChoices) {
        writer.R(value.rawValue)
    }
}
