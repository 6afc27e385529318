package app.adapters

import app.graphql.operations.GetMetersForPropertyQuery

object ElectricityPropertyAdapter : M4.a_2<GetMetersForPropertyQuery.GetMetersForPropertyProperty> {
    /**
     * __typename is listed last, but it is read like any other name and can arrive at any
     * position.
     */
    private val RESPONSE_NAMES = listOf(
        "electricitySupplyPoints",
        "id",
        "__typename"
    )

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): GetMetersForPropertyQuery.GetMetersForPropertyProperty {
        var electricitySupplyPoints: List<GetMetersForPropertyQuery.GetMetersForPropertyElectricitySupplyPoint?>? = null
        var id: String? = null
        var typename: String? = null

        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // Each element is decoded by SpinResultAdapter inside this wrapper chain. The same
                // chain is built again in a, and the two must stay identical.
                0 -> electricitySupplyPoints = M4.b_2.b(
                    M4.b_2.a(M4.b_2.b(M4.b_2.d(SpinResultAdapter)))
                ).b(reader, customScalarAdapters)

                1 -> id = M4.b_2.i.b(reader, customScalarAdapters)
                2 -> typename = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only typename goes to M4.f_2.a when it was never read. electricitySupplyPoints and id
        // can stay null.
        return GetMetersForPropertyQuery.GetMetersForPropertyProperty(
            electricitySupplyPoints = electricitySupplyPoints,
            id = id,
            typename = typename ?: M4.f_2.a(reader, "__typename"),
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetMetersForPropertyQuery.GetMetersForPropertyProperty
    ) {
        writer.N("electricitySupplyPoints")
        M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(SpinResultAdapter))))
            .a(writer, customScalarAdapters, value.electricitySupplyPoints)
        writer.N("id")
        M4.b_2.i.a(writer, customScalarAdapters, value.id)
        // Written under "__typename" to match the response name, not the Kotlin property name
        // typename.
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typename)
    }
}
