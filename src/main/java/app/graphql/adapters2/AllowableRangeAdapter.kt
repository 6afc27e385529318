package app.graphql.adapters2

import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery

/**
 * Reads the Fixed block. Both allowableRange and current must be present.
 */
object AllowableRangeAdapter : M4.a_2<OctoHeatPumpGetBelmeTiaConfigurationQuery.Fixed> {
    private val RESPONSE_NAMES = listOf("allowableRange", "current")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): OctoHeatPumpGetBelmeTiaConfigurationQuery.Fixed {
        var allowableRange: OctoHeatPumpGetBelmeTiaConfigurationQuery.AllowableRange? = null
        var current: OctoHeatPumpGetBelmeTiaConfigurationQuery.Current? = null
        while (true) {
            when (
                reader.c3(
                    RESPONSE_NAMES,
                )
            ) {
                // Both nested fields use M4.b_2.c with a second argument true and no outer
                // M4.b_2.b, unlike the other nested objects. a repeats this form.
                0 ->
                    allowableRange =
                        M4.b_2.c(
                            TypenameResultAdapter,
                            true,
                        ).b(reader, customScalarAdapters)
                1 ->
                    current =
                        M4.b_2.c(
                            TypenameWrapperAdapter,
                            true,
                        ).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each object is passed to M4.f_2.a when null, checked in the order allowableRange, then
        // current.
        if (allowableRange == null) {
            M4.f_2.a(reader, "allowableRange")
        }
        if (current == null) {
            M4.f_2.a(reader, "current")
        }
        return OctoHeatPumpGetBelmeTiaConfigurationQuery.Fixed(
            allowableRange = allowableRange,
            current = current,
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: OctoHeatPumpGetBelmeTiaConfigurationQuery.Fixed,
    ) {
        // This must use the same M4.b_2.c(..., true) form as b, or writing and reading disagree.
        writer.N("allowableRange")
        M4.b_2.c(
            TypenameResultAdapter,
            true,
        ).a(writer, customScalarAdapters, value.allowableRange)
        writer.N("current")
        M4.b_2.c(
            TypenameWrapperAdapter,
            true,
        ).a(writer, customScalarAdapters, value.current)
    }
}
