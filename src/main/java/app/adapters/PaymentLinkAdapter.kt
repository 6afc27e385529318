package app.adapters

import app.graphql.operations.GetKonbiniPaymentLinkQuery

object PaymentLinkAdapter : M4.a_2<GetKonbiniPaymentLinkQuery.GetKonbiniPaymentLinkLatestKonbiniPaymentLink> {
    private val RESPONSE_NAMES = listOf(
        "url"
    )

    /**
     * The loop ends on any index other than 0. If url is never read it stays null, because nothing
     * here goes through M4.f_2.a.
     */
    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetKonbiniPaymentLinkQuery.GetKonbiniPaymentLinkLatestKonbiniPaymentLink {
        var url: String? = null

        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> url = M4.b_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetKonbiniPaymentLinkQuery.GetKonbiniPaymentLinkLatestKonbiniPaymentLink(
            url = url
        )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetKonbiniPaymentLinkQuery.GetKonbiniPaymentLinkLatestKonbiniPaymentLink) {
        // The url name is always written, whatever value.url holds.
        writer.N("url")
        M4.b_2.i.a(writer, customScalarAdapters, value.url)
    }
}
