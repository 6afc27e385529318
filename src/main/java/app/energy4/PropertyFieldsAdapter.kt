package app.energy4

import app.meterreadings.GetMetersForPropertyQuery

object PropertyFieldsAdapter : M4.a_2<GetMetersForPropertyQuery.Property> {
    /**
     * Indices 0 to 3 match the when branches in b, and __typename is read like any other field.
     */
    private val RESPONSE_NAMES =
        listOf("electricitySupplyPoints", "gasSupplyPoints", "id", "__typename")

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): GetMetersForPropertyQuery.Property {
        var electricitySupplyPoints: List<GetMetersForPropertyQuery.ElectricitySupplyPoint?>? = null
        var gasSupplyPoints: List<GetMetersForPropertyQuery.GasSupplyPoint>? = null
        var id: String? = null
        var typename: String? = null
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // This nesting follows the declared type List<ElectricitySupplyPoint?>?, where the
                // list and each item may be null. gasSupplyPoints below uses fewer wrappers.
                0 -> electricitySupplyPoints =
                    M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(ElectricitySupplyPointAdapter3, false))))
                        .b(reader, customScalarAdapters)
                1 -> gasSupplyPoints = M4.b_2.a(M4.b_2.d(GasSupplyPointAdapter3, false))
                    .b(reader, customScalarAdapters)
                2 -> id = M4.b_2.i.b(reader, customScalarAdapters)
                3 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // An unset gasSupplyPoints or __typename goes to M4.f_2.a. An unset
        // electricitySupplyPoints or id stays null.
        return GetMetersForPropertyQuery.Property(
            electricitySupplyPoints,
            gasSupplyPoints ?: M4.f_2.a(reader, "gasSupplyPoints"),
            id,
            typename ?: M4.f_2.a(reader, "__typename")
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetMetersForPropertyQuery.Property
    ) {
        writer.N("electricitySupplyPoints")
        // Each adapter chain in a repeats the one in b for the same field, so both directions
        // agree.
        M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(ElectricitySupplyPointAdapter3, false))))
            .a(writer, customScalarAdapters, value.electricitySupplyPoints)
        writer.N("gasSupplyPoints")
        M4.b_2.a(M4.b_2.d(GasSupplyPointAdapter3, false))
            .a(writer, customScalarAdapters, value.gasSupplyPoints)
        writer.N("id")
        M4.b_2.i.a(writer, customScalarAdapters, value.id)
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.__typename)
    }
}
