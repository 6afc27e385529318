package app.graphql.adapters2

import account.tariffcodes.GetElectricityAgreementsForMeterQuery

object TariffTypeAdapter : M4.a_2<GetElectricityAgreementsForMeterQuery.Tariff> {
    private val FIELD_NAMES = listOf("__typename")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): GetElectricityAgreementsForMeterQuery.Tariff {
        var __typename: kotlin.String? = null

        while (true) {
            when (reader.c3(FIELD_NAMES)) {
                0 -> __typename = M4.b_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        var onTariffType: GetElectricityAgreementsForMeterQuery.OnTariffType? = null


        // A missing __typename throws IllegalStateException here, unlike the other adapters,
        // because the type check below needs it.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // Only these six type names read the onTariffType fragment. Any other type name leaves
        // onTariffType null.
        if (M4.n_2.b(M4.n_2.f("StandardTariff","DayNightTariff","ThreeRateTariff","HalfHourlyTariff","PrepayTariff","GasTariffType"), customScalarAdapters.c, __typename,
                customScalarAdapters.d, null)) {
            reader.L()
            onTariffType = PersonNameAdapter.b(reader, customScalarAdapters)
        }
        return GetElectricityAgreementsForMeterQuery.Tariff(typeName = __typename, onTariffType = onTariffType)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: GetElectricityAgreementsForMeterQuery.Tariff) {
        writer.N("__typename")
        M4.b_2.a.a(writer, customScalarAdapters, value.typeName)
        val it = value.onTariffType
        // Fragment fields are written only when onTariffType was read.
        if (it != null ) {
            PersonNameAdapter.a(writer, customScalarAdapters, it)
        }
    }

}
