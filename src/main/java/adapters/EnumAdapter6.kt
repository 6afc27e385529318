package adapters

import M4.C_2
import M4.a_2
import Q4.f_2
import Q4.g_2
import app.energy.SettlementPoint

object EnumAdapter6 : a_2<SettlementPoint> {
    override fun b(reader: f_2, customScalarAdapters: C_2): SettlementPoint {
        // A null string from the reader throws at !!, never reaching fromRawValue.
        return SettlementPoint.fromRawValue(reader.P()!!)
    }
    override fun a(writer: g_2, customScalarAdapters: C_2, value: SettlementPoint) {
        writer.R(value.rawValue)
    }
}
