package app.graphql.adapters2

import account.tariffcodes.GetSmartMeterTelemetryQuery

/**
 * Top-level Data for GetSmartMeterTelemetryQuery. Each list element is delegated to
 * UsageSnapshotAdapter.
 */
object SmartMeterTelemetryAdapter : M4.a_2<GetSmartMeterTelemetryQuery.Data> {
    private val RESPONSE_NAMES = listOf("smartMeterTelemetry")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): GetSmartMeterTelemetryQuery.Data {
        // The type is nullable at both levels and never checked, so if branch 0 is never taken the
        // list is null rather than empty.
        var smartMeterTelemetry: List<GetSmartMeterTelemetryQuery.SmartMeterTelemetry?>? = null
        while (true) {
            when (
                reader.c3(
                    RESPONSE_NAMES,
                )
            ) {
                // The chain b(a(b(c(UsageSnapshotAdapter)))) must match a exactly. Unlike
                // EdgesAdapter, this list has an outer M4.b_2.b.
                0 ->
                    smartMeterTelemetry =
                        M4.b_2
                            .b(
                                M4.b_2.a(
                                    M4.b_2
                                        .b(
                                            M4.b_2.c(
                                                UsageSnapshotAdapter,
                                            ),
                                        ),
                                ),
                            )
                            .b(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetSmartMeterTelemetryQuery.Data(smartMeterTelemetry = smartMeterTelemetry)
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: GetSmartMeterTelemetryQuery.Data,
    ) {
        writer.N("smartMeterTelemetry")
        M4.b_2
            .b(
                M4.b_2.a(
                    M4.b_2
                        .b(
                            M4.b_2.c(
                                UsageSnapshotAdapter,
                            ),
                        ),
                ),
            )
            .a(writer, customScalarAdapters, value.smartMeterTelemetry)
    }
}
