package app.graphql.adapter2

import app.energy.graphql.GetGasAgreementsForPropertyQuery

object DisplayNameAdapter : M4.a_2<GetGasAgreementsForPropertyQuery.Product> {
    private val RESPONSE_NAMES = listOf("displayName")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetGasAgreementsForPropertyQuery.Product {
        var displayName: String? = null
        // Loops only while c3 returns 0, the position of displayName; any other result ends the
        // loop.
        while (reader.c3(RESPONSE_NAMES) == 0) {
            displayName = M4.b_2.a.b(reader, customScalarAdapters)
        }
        if (displayName == null) M4.f_2.a(reader, "displayName")
        // displayName is required, so the !! fails if it was never read.
        return GetGasAgreementsForPropertyQuery.Product(displayName!!)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetGasAgreementsForPropertyQuery.Product) {
        writer.N("displayName")
        M4.b_2.a.a(writer, customScalarAdapters, value.displayName)
    }
}
