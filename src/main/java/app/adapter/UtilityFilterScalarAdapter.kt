package app.adapter

import M4.C_2
import M4.a_2
import Q4.f_2
import Q4.g_2
import app.schema2.ProductRateUnitType

object UtilityFilterScalarAdapter : a_2<ProductRateUnitType> {
    override fun b(reader: f_2, customScalarAdapters: C_2): ProductRateUnitType {
        // A null string throws here. Conversion of the raw string is left to fromRawValue.
        val st = reader.P()!!
        return ProductRateUnitType.fromRawValue(st)
    }

    override fun a(writer: g_2, customScalarAdapters: C_2, value: ProductRateUnitType) {
        writer.R(value.rawValue)
    }
}
