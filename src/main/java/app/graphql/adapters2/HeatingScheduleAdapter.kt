package app.graphql.adapters2

import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery

/**
 * Reads BelmeTiaSettings, which has two blocks, fixed and weatherCompensated, each
 * delegated to its own adapter.
 */
object HeatingScheduleAdapter :
    M4.a_2<OctoHeatPumpGetBelmeTiaConfigurationQuery.BelmeTiaSettings> {
    private val RESPONSE_NAMES = listOf("fixed", "weatherCompensated")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): OctoHeatPumpGetBelmeTiaConfigurationQuery.BelmeTiaSettings {
        // Neither block is checked after the loop, so either or both may be null. Code reading the
        // result must handle every combination.
        var fixed: OctoHeatPumpGetBelmeTiaConfigurationQuery.Fixed? = null
        var weatherCompensated: OctoHeatPumpGetBelmeTiaConfigurationQuery.WeatherCompensated? =
            null
        while (true) {
            when (
                reader.c3(
                    RESPONSE_NAMES,
                )
            ) {
                // fixed is built by AllowableRangeAdapter, which returns Fixed. weatherCompensated
                // is built by ThermostatStatusAdapter.
                0 ->
                    fixed =
                        M4.b_2
                            .b(
                                M4.b_2.c(
                                    AllowableRangeAdapter,
                                ),
                            )
                            .b(reader, customScalarAdapters)
                1 ->
                    weatherCompensated =
                        M4.b_2
                            .b(
                                M4.b_2.c(
                                    ThermostatStatusAdapter,
                                ),
                            )
                            .b(reader, customScalarAdapters)
                else -> break
            }
        }
        return OctoHeatPumpGetBelmeTiaConfigurationQuery.BelmeTiaSettings(
            fixed = fixed,
            weatherCompensated = weatherCompensated,
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: OctoHeatPumpGetBelmeTiaConfigurationQuery.BelmeTiaSettings,
    ) {
        // The write order, fixed then weatherCompensated, matches RESPONSE_NAMES. Each block uses
        // the same wrapping as in b.
        writer.N("fixed")
        M4.b_2
            .b(
                M4.b_2.c(
                    AllowableRangeAdapter,
                ),
            )
            .a(writer, customScalarAdapters, value.fixed)
        writer.N("weatherCompensated")
        M4.b_2
            .b(
                M4.b_2.c(
                    ThermostatStatusAdapter,
                ),
            )
            .a(writer, customScalarAdapters, value.weatherCompensated)
    }
}
