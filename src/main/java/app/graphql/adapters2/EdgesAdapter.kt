package app.graphql.adapters2

import account.tariffcodes.RecentElectricityMeterReadingsQuery

/**
 * Connection wrapper for electricity readings. edges is required, though single entries in it may
 * be null.
 */
object EdgesAdapter :
    M4.a_2<RecentElectricityMeterReadingsQuery.ElectricityMeterReadings> {
    private val RESPONSE_NAMES = listOf("edges")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): RecentElectricityMeterReadingsQuery.ElectricityMeterReadings {
        var edges: List<RecentElectricityMeterReadingsQuery.Edge?>? = null
        while (true) {
            when (
                reader.c3(
                    RESPONSE_NAMES,
                )
            ) {
                // Here M4.b_2.a is outermost, with no M4.b_2.b around it, unlike the timeslot and
                // telemetry lists. a uses the same form.
                0 ->
                    edges =
                        M4.b_2
                            .a(
                                M4.b_2
                                    .b(
                                        M4.b_2.c(
                                            EdgeNodeAdapter,
                                        ),
                                    ),
                            )
                            .b(reader, customScalarAdapters)
                else -> break
            }
        }
        // edges is passed to M4.f_2.a when null, while each element keeps a nullable type.
        if (edges == null) {
            M4.f_2.a(reader, "edges")
        }
        return RecentElectricityMeterReadingsQuery.ElectricityMeterReadings(edges = edges)
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: RecentElectricityMeterReadingsQuery.ElectricityMeterReadings,
    ) {
        writer.N("edges")
        M4.b_2
            .a(
                M4.b_2.b(
                    M4.b_2.c(
                        EdgeNodeAdapter,
                    ),
                ),
            )
            .a(writer, customScalarAdapters, value.edges)
    }
}
