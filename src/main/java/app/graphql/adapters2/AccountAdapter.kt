package app.graphql.adapters2

import account.tariffcodes.GetSmartElectricityReadingsQuery

/**
 * Wraps the account object for the smart electricity readings query.
 */
object AccountAdapter : M4.a_2<GetSmartElectricityReadingsQuery.ElectricityReadingsData> {
    private val FIELD_NAMES = listOf("account")

    /**
     * account is not checked after the loop, so the result is built even when the key never
     * appears.
     */
    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetSmartElectricityReadingsQuery.ElectricityReadingsData {
        var account: GetSmartElectricityReadingsQuery.Account? = null

        while (true) {
            when (reader.c3(FIELD_NAMES)) {
                0 -> account = M4.b_2.b(M4.b_2.d(PropertyAdapter3, false, 1, null)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetSmartElectricityReadingsQuery.ElectricityReadingsData(account)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetSmartElectricityReadingsQuery.ElectricityReadingsData) {
        writer.N("account")
        M4.b_2.b(M4.b_2.d(PropertyAdapter3, false, 1, null)).a(writer, customScalarAdapters, value.account)
    }

}
