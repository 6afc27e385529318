package app.adapter

import M4.C_2
import M4.X_2
import M4.a_2
import M4.b_2
import Q4.f_2
import Q4.g_2
import app.schema2.IndustryConsentDataInput

object ConsumptionCollectionInputAdapter : a_2<IndustryConsentDataInput> {
    override fun b(reader: f_2, customScalarAdapters: C_2): IndustryConsentDataInput {
        // Input types are only ever written, so any attempt to read one fails at once.
        throw IllegalStateException("Input type used in output position")
    }

    override fun a(writer: g_2, customScalarAdapters: C_2, value: IndustryConsentDataInput) {
        // Only values that are present get written out
        if (value.collectDailyConsumptionData is X_2.c_2) {
            writer.N("collectDailyConsumptionData")
            b_2.e(b_2.l)
                .a(writer, customScalarAdapters, value.collectDailyConsumptionData)
        }
        if (value.collectHalfHourlyConsumptionData is X_2.c_2) {
            writer.N("collectHalfHourlyConsumptionData")
            b_2.e(b_2.l)
                .a(writer, customScalarAdapters, value.collectHalfHourlyConsumptionData)
        }
    }
}
