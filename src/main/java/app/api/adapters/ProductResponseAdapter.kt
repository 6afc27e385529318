package app.api.adapters

import app.electricity.query.GetPlanDetailsQuery.PlanData
import app.electricity.query.GetPlanDetailsQuery.PlanProperty

internal object ProductResponseAdapter : M4.a_2<PlanData> {
    private val RESPONSE_NAMES = listOf("property")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): PlanData {
        var property: PlanProperty? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // MeterPointsAdapter, not PropertyMeterPointsAdapter, builds PlanProperty;
                // property stays null when absent and is never checked.
                0 -> property = M4.b_2.b(M4.b_2.d(MeterPointsAdapter)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return PlanData(property)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: PlanData) {
        writer.N("property")
        M4.b_2.b(M4.b_2.d(MeterPointsAdapter)).a(writer, customScalarAdapters, value.property)
    }
}
