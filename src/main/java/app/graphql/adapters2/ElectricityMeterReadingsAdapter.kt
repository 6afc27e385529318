package app.graphql.adapters2

import account.tariffcodes.RecentElectricityMeterReadingsQuery

/**
 * Top-level Data for RecentElectricityMeterReadingsQuery. Its one field goes to EdgesAdapter,
 * wrapped by M4.b_2.c and then M4.b_2.b.
 */
object ElectricityMeterReadingsAdapter : M4.a_2<RecentElectricityMeterReadingsQuery.Data> {
    private val RESPONSE_NAMES = listOf("electricityMeterReadings")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): RecentElectricityMeterReadingsQuery.Data {
        var electricityMeterReadings: RecentElectricityMeterReadingsQuery.ElectricityMeterReadings? =
            null
        while (true) {
            when (
                reader.c3(
                    RESPONSE_NAMES,
                )
            ) {
                // The same wrapping chain is repeated in a. Change both sides together, or a
                // written value will not read back the same way.
                0 ->
                    electricityMeterReadings =
                        M4.b_2
                            .b(
                                M4.b_2.c(
                                    EdgesAdapter,
                                ),
                            )
                            .b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Nothing checks the field, so it stays null if branch 0 is never taken.
        return RecentElectricityMeterReadingsQuery.Data(
            electricityMeterReadings = electricityMeterReadings,
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: RecentElectricityMeterReadingsQuery.Data,
    ) {
        writer.N("electricityMeterReadings")
        M4.b_2
            .b(
                M4.b_2.c(
                    EdgesAdapter,
                ),
            )
            .a(writer, customScalarAdapters, value.electricityMeterReadings)
    }
}
