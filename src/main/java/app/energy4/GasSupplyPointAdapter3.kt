package app.energy4

import app.meterreadings.GetMetersForPropertyQuery

/**
 * The layout matches the electricity adapter, with pdr in place of pod: 0 id, 1 pdr, 2
 * isSmartMeter.
 */
object GasSupplyPointAdapter3 : M4.a_2<GetMetersForPropertyQuery.GasSupplyPoint> {
    private val RESPONSE_NAMES = listOf("id", "pdr", "isSmartMeter")

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): GetMetersForPropertyQuery.GasSupplyPoint {
        var id: String? = null
        var pdr: String? = null
        var isSmartMeter: Boolean? = null
        // Any other result from c3 ends the loop. A repeated field keeps its last value.
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> id = M4.b_2.i.b(reader, customScalarAdapters)
                1 -> pdr = M4.b_2.i.b(reader, customScalarAdapters)
                2 -> isSmartMeter = M4.b_2.l.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no fallback, so any field left unread reaches the constructor as null.
        return GetMetersForPropertyQuery.GasSupplyPoint(id, pdr, isSmartMeter)
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetMetersForPropertyQuery.GasSupplyPoint
    ) {
        writer.N("id")
        M4.b_2.i.a(writer, customScalarAdapters, value.id)
        writer.N("pdr")
        M4.b_2.i.a(writer, customScalarAdapters, value.pdr)
        writer.N("isSmartMeter")
        M4.b_2.l.a(writer, customScalarAdapters, value.isSmartMeter)
    }
}
