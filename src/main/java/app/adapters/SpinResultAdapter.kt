package app.adapters

import app.graphql.operations.GetMetersForPropertyQuery

/**
 * Handles one electricity supply point, which has an id and a spin.
 */
object SpinResultAdapter : M4.a_2<GetMetersForPropertyQuery.GetMetersForPropertyElectricitySupplyPoint> {
    private val RESPONSE_NAMES = listOf(
        "id",
        "spin"
    )

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): GetMetersForPropertyQuery.GetMetersForPropertyElectricitySupplyPoint {
        var id: String? = null
        var spin: String? = null

        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> id = M4.b_2.i.b(reader, customScalarAdapters)
                // id and spin are read with different adapters (M4.b_2.i and M4.b_2.a). The write
                // side in a pairs each field with the same adapter.
                1 -> spin = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // If spin was never read, it goes to M4.f_2.a with its name; id can stay null.
        return GetMetersForPropertyQuery.GetMetersForPropertyElectricitySupplyPoint(
            id = id,
            spin = spin ?: M4.f_2.a(reader, "spin"),
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetMetersForPropertyQuery.GetMetersForPropertyElectricitySupplyPoint
    ) {
        writer.N("id")
        M4.b_2.i.a(writer, customScalarAdapters, value.id)
        writer.N("spin")
        M4.b_2.a.a(writer, customScalarAdapters, value.spin)
    }
}
