package app.adapters

import app.graphql.operations.GetProductAgreementsForPropertyQuery

/**
 * Handles one supply point together with its supply details and agreements.
 */
object SupplyPointAdapter : M4.a_2<GetProductAgreementsForPropertyQuery.ElectricitySupplyPoint> {
    private val RESPONSE_NAMES = listOf(
        "id",
        "supplyDetails",
        "agreements"
    )

    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2
    ): GetProductAgreementsForPropertyQuery.ElectricitySupplyPoint {
        var id: String? = null
        var supplyDetails: List<GetProductAgreementsForPropertyQuery.SupplyDetail?>? = null
        var agreements: List<GetProductAgreementsForPropertyQuery.Agreement?>? = null

        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> id = M4.b_2.i.b(reader, customScalarAdapters)
                // supplyDetails has an extra outer M4.b_2.b that agreements lacks. The write side
                // in a repeats each chain exactly.
                1 -> supplyDetails = M4.b_2.b(
                    M4.b_2.a(M4.b_2.b(M4.b_2.d(AmperageAdapter)))
                ).b(reader, customScalarAdapters)

                // Each agreement element is decoded by AgreementAdapter.
                2 -> agreements = M4.b_2.a(
                    M4.b_2.b((M4.b_2.d(AgreementAdapter)))
                ).b(reader, customScalarAdapters)

                else -> break
            }
        }

        // Only agreements goes to M4.f_2.a when it was never read. id and supplyDetails can stay
        // null.
        return GetProductAgreementsForPropertyQuery.ElectricitySupplyPoint(
            id = id,
            supplyDetails = supplyDetails,
            agreements = agreements ?: M4.f_2.a(reader, "agreements")
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetProductAgreementsForPropertyQuery.ElectricitySupplyPoint
    ) {
        writer.N("id")
        M4.b_2.i.a(writer, customScalarAdapters, value.id)
        writer.N("supplyDetails")
        M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(AmperageAdapter))))
            .a(writer, customScalarAdapters, value.supplyDetails)
        writer.N("agreements")
        M4.b_2.a(M4.b_2.b((M4.b_2.d(AgreementAdapter))))
            .a(writer, customScalarAdapters, value.agreements)
    }
}
