package accountupdate

import app.graphql.schema.UnitType
import M4.C_2
import M4.a_2
import Q4.f_2
import Q4.g_2

object PaymentDayAdapter : a_2<UnitType> {
    override fun b(reader: f_2, customScalarAdapters: C_2): UnitType {
        // A null string throws NullPointerException here. Writing sends rawValue back out.
        val jsonString = reader.P()!!
        return UnitType.b(jsonString)
    }

    override fun a(writer: g_2, customScalarAdapters: C_2, value: UnitType) {
        writer.R(value.rawValue)
    }
}
