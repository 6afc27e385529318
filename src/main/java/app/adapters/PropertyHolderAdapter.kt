package app.adapters

import app.graphql.operations.GetProductAgreementsForPropertyQuery

/**
 * Top-level data for GetProductAgreementsForPropertyQuery. The property object is delegated to
 * ElectricitySupplyPointsAdapter.
 */
object PropertyHolderAdapter : M4.a_2<GetProductAgreementsForPropertyQuery.Data> {
    private val RESPONSE_NAMES = listOf(
        "property"
    )

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): GetProductAgreementsForPropertyQuery.Data {
        var property: GetProductAgreementsForPropertyQuery.Property? = null

        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // property has no fallback; when it is absent, Data holds null.
                0 -> property = M4.b_2.b(
                    M4.b_2.d(ElectricitySupplyPointsAdapter)
                ).b(reader, customScalarAdapters)

                else -> break
            }
        }
        return GetProductAgreementsForPropertyQuery.Data(
            property = property
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetProductAgreementsForPropertyQuery.Data
    ) {
        writer.N("property")
        // Must use the same wrapper chain as the read in b.
        M4.b_2.b(M4.b_2.d(ElectricitySupplyPointsAdapter))
            .a(writer, customScalarAdapters, value.property)
    }
}
