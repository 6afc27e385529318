package app.adapters

import app.graphql.operations.GetMetersForPropertyQuery

/**
 * Top-level data for GetMetersForPropertyQuery. The property object is handled by
 * ElectricityPropertyAdapter.
 */
object PropertyWrapperAdapter : M4.a_2<GetMetersForPropertyQuery.GetMetersForPropertyData> {
    private val RESPONSE_NAMES = listOf(
        "property"
    )

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): GetMetersForPropertyQuery.GetMetersForPropertyData {
        var property: GetMetersForPropertyQuery.GetMetersForPropertyProperty? = null

        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // property has no fallback, so a response without it gives
                // GetMetersForPropertyData with property set to null.
                0 -> property =
                    M4.b_2.b(M4.b_2.d(ElectricityPropertyAdapter)).b(reader, customScalarAdapters)

                else -> break
            }
        }

        return GetMetersForPropertyQuery.GetMetersForPropertyData(
            property = property
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetMetersForPropertyQuery.GetMetersForPropertyData
    ) {
        writer.N("property")
        // Must use the same wrapper chain as the read in b.
        M4.b_2.b(M4.b_2.d(ElectricityPropertyAdapter))
            .a(writer, customScalarAdapters, value.property)
    }
}
