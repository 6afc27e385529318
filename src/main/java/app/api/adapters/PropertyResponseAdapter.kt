package app.api.adapters

import app.electricity.query.GetMetersForPropertyQuery.GetMetersForPropertyData
import app.electricity.query.GetMetersForPropertyQuery.MetersProperty

internal object PropertyResponseAdapter : M4.a_2<GetMetersForPropertyData> {
    private val RESPONSE_NAMES = listOf("property")

    /**
     * Reads until the reader returns an index outside RESPONSE_NAMES; property is never checked,
     * so GetMetersForPropertyData may hold null.
     */
    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetMetersForPropertyData {
        var property: MetersProperty? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // Reading and writing must wrap PropertyMeterPointsAdapter in the same chain.
                0 -> property = M4.b_2.b(M4.b_2.d(PropertyMeterPointsAdapter)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetMetersForPropertyData(property)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetMetersForPropertyData) {
        writer.N("property")
        M4.b_2.b(M4.b_2.d(PropertyMeterPointsAdapter)).a(writer, customScalarAdapters, value.property)
    }
}
