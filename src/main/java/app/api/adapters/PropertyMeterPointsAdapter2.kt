package app.api.adapters

import app.electricity.query.GetMetersForPropertyQuery.MetersMeterPoint
import app.electricity.query.GetMetersForPropertyQuery.MetersProperty

internal object PropertyMeterPointsAdapter : M4.a_2<MetersProperty> {
    private val RESPONSE_NAMES = listOf("meterPoints", "id", "__typename")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): MetersProperty {
        var meterPoints: List<MetersMeterPoint?>? = null
        var id: String? = null
        var typename: String? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // meterPoints is a nullable list of nullable items; writing must use the same
                // wrapper chain around MeterPointIdsAdapter.
                0 -> meterPoints = M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(MeterPointIdsAdapter)))).b(reader, customScalarAdapters)
                // id uses M4.b_2.i, unlike the String fields; writing must match.
                1 -> id = M4.b_2.i.b(reader, customScalarAdapters)
                2 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only __typename is checked, so meterPoints and id may stay null.
        if (typename == null) M4.f_2.a(reader, "__typename")
        return MetersProperty(
            meterPoints = meterPoints,
            id = id,
            typename = typename,
        )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: MetersProperty) {
        writer.N("meterPoints")
        M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(MeterPointIdsAdapter)))).a(writer, customScalarAdapters, value.meterPoints)
        writer.N("id")
        M4.b_2.i.a(writer, customScalarAdapters, value.id)
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)
    }
}
