package app.adapters

import app.graphql.operations.GetProductAgreementsForPropertyQuery

/**
 * The Kotlin property is agreementId, but it is read and written under the response name "id".
 */
object AgreementAdapter : M4.a_2<GetProductAgreementsForPropertyQuery.Agreement> {
    private val RESPONSE_NAMES = listOf(
        "id",
        "validFrom",
        "validTo",
        "product"
    )

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetProductAgreementsForPropertyQuery.Agreement {
        var id: Int? = null
        var validFrom: kotlin.time.Instant? = null
        var validTo: kotlin.time.Instant? = null
        var product: GetProductAgreementsForPropertyQuery.Product? = null

        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> id = M4.b_2.k.b(reader, customScalarAdapters)
                // validFrom and validTo both use J4.a_2 inside the same wrapper, and the write
                // side uses the same pairing.
                1 -> validFrom = M4.b_2.b(J4.a_2).b(reader, customScalarAdapters)
                2 -> validTo = M4.b_2.b(J4.a_2).b(reader, customScalarAdapters)
                // The true flag passed with ProductAdapter is repeated in a; keep the two in step.
                3 -> product = M4.b_2.b(M4.b_2.c(ProductAdapter, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // None of these fields goes through M4.f_2.a, so any field missing from the response ends
        // up null.
        return GetProductAgreementsForPropertyQuery.Agreement(
            agreementId = id,
            validFrom = validFrom,
            validTo = validTo,
            product = product,
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetProductAgreementsForPropertyQuery.Agreement
    ) {
        writer.N("id")
        M4.b_2.k.a(writer, customScalarAdapters, value.agreementId)
        writer.N("validFrom")
        M4.b_2.b(J4.a_2).a(writer, customScalarAdapters, value.validFrom)
        writer.N("validTo")
        M4.b_2.b(J4.a_2).a(writer, customScalarAdapters, value.validTo)
        writer.N("product")
        M4.b_2.b(M4.b_2.c(ProductAdapter, true))
            .a(writer, customScalarAdapters, value.product)
    }
}
