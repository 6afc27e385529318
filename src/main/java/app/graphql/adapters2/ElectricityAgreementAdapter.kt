package app.graphql.adapters2

import account.tariffcodes.GetWelvaRiaForElectricityBrisaTecQuery

public object ElectricityAgreementAdapter : M4.a_2<GetWelvaRiaForElectricityBrisaTecQuery.Data> {
    private val RESPONSE_NAMES = listOf("electricityAgreement")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetWelvaRiaForElectricityBrisaTecQuery.Data {
        var electricityAgreement: GetWelvaRiaForElectricityBrisaTecQuery.ElectricityAgreement? = null
        loop@ while(true) {
            when (reader.c3(RESPONSE_NAMES)) {
                // electricityAgreement stays null when absent. Unlike the other wrapped adapters
                // here, AgreementUnionAdapter is passed true, and reading and writing pass the
                // same value.
                0 -> electricityAgreement = M4.b_2.b(M4.b_2.c(AgreementUnionAdapter, true)).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetWelvaRiaForElectricityBrisaTecQuery.Data(
            electricityAgreement = electricityAgreement
        )
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetWelvaRiaForElectricityBrisaTecQuery.Data) {
        writer.N("electricityAgreement")
        M4.b_2.b(M4.b_2.c(AgreementUnionAdapter, true)).a(writer, customScalarAdapters, value.electricityAgreement)
    }
}
