package app.adapters

import app.graphql.operations.GetKonbiniPaymentLinkQuery

/**
 * Top-level data for GetKonbiniPaymentLinkQuery. The link object itself is handled by
 * PaymentLinkAdapter.
 */
object KonbiniPaymentLinkAdapter : M4.a_2<GetKonbiniPaymentLinkQuery.GetKonbiniPaymentLinkData> {
    private val RESPONSE_NAMES = listOf(
        "latestKonbiniPaymentLink"
    )

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetKonbiniPaymentLinkQuery.GetKonbiniPaymentLinkData {
        var latestKonbiniPaymentLink: GetKonbiniPaymentLinkQuery.GetKonbiniPaymentLinkLatestKonbiniPaymentLink? = null

        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // There is no fallback below, so if the name never appears,
                // latestKonbiniPaymentLink stays null and never reaches M4.f_2.a.
                0 -> latestKonbiniPaymentLink = M4.b_2.b(M4.b_2.d(PaymentLinkAdapter)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetKonbiniPaymentLinkQuery.GetKonbiniPaymentLinkData(
            latestKonbiniPaymentLink = latestKonbiniPaymentLink
        )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetKonbiniPaymentLinkQuery.GetKonbiniPaymentLinkData) {
        writer.N("latestKonbiniPaymentLink")
        // Uses the same wrapper chain as the read branch; change both together.
        M4.b_2.b(M4.b_2.d(PaymentLinkAdapter)).a(writer, customScalarAdapters, value.latestKonbiniPaymentLink)
    }
}
