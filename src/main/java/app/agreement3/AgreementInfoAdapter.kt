package app.agreement3

import M4.C_2
import kotlin.time.Instant
import Q4.f_2
import Q4.g_2

internal object AgreementInfoAdapter : M4.a_2<AgreementInfo> {

    /**
     * Branch numbers in b follow this list's order, so reorder both together.
     */
    private val RESPONSE_NAMES = listOf("id", "validFrom", "validTo", "product")

    override fun b(reader: f_2, customScalarAdapters: C_2): AgreementInfo {
        // A field missing from the input stays null here.
        var id: Int? = null
        var validFrom: Instant? = null
        var validTo: Instant? = null
        var product: AgreementInfo.Product? = null

        // The loop ends on any branch result other than 0 to 3.
        while (true) {
            when (reader.c3(RESPONSE_NAMES)) {
                0 -> id = M4.b_2.k.b(reader, customScalarAdapters)
                1 -> validFrom = M4.b_2.b(J4.a_2.a).b(reader, customScalarAdapters)
                2 -> validTo = M4.b_2.b(J4.a_2.a).b(reader, customScalarAdapters)
                3 -> product = M4.b_2.b(M4.b_2.d(ProductAdapter)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return AgreementInfo(
                id = id,
                validFrom = validFrom,
                validTo = validTo,
                product = product
        )
    }

    /**
     * All four names are always written, in RESPONSE_NAMES order, even when a value is null.
     */
    override fun a(writer: g_2, customScalarAdapters: C_2, value: AgreementInfo) {
        writer.N("id")
        M4.b_2.k.a(writer, customScalarAdapters, value.id)
        writer.N("validFrom")
        M4.b_2.b(J4.a_2.a).a(writer, customScalarAdapters, value.validFrom)
        writer.N("validTo")
        M4.b_2.b(J4.a_2.a).a(writer, customScalarAdapters, value.validTo)
        writer.N("product")
        M4.b_2.b(M4.b_2.d(ProductAdapter)).a(writer, customScalarAdapters, value.product)
    }
}
