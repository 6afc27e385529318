package app.energy4

import app.meterreadings.GetMetersForPropertyQuery

object ElectricitySupplyPointAdapter3 : M4.a_2<GetMetersForPropertyQuery.ElectricitySupplyPoint> {
    /**
     * Positions must match the when branches in b: 0 id, 1 pod, 2 isSmartMeter.
     */
    private val RESPONSE_NAMES = listOf("id", "pod", "isSmartMeter")

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): GetMetersForPropertyQuery.ElectricitySupplyPoint {
        var id: String? = null
        var pod: String? = null
        var isSmartMeter: Boolean? = null
        // Any other result from c3 ends the loop. A repeated field overwrites the earlier value.
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> id = M4.b_2.i.b(reader, customScalarAdapters)
                1 -> pod = M4.b_2.i.b(reader, customScalarAdapters)
                2 -> isSmartMeter = M4.b_2.l.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no fallback, so any field not read before the loop ends is passed on as null.
        return GetMetersForPropertyQuery.ElectricitySupplyPoint(id, pod, isSmartMeter)
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetMetersForPropertyQuery.ElectricitySupplyPoint
    ) {
        writer.N("id")
        M4.b_2.i.a(writer, customScalarAdapters, value.id)
        writer.N("pod")
        M4.b_2.i.a(writer, customScalarAdapters, value.pod)
        writer.N("isSmartMeter")
        M4.b_2.l.a(writer, customScalarAdapters, value.isSmartMeter)
    }
}
