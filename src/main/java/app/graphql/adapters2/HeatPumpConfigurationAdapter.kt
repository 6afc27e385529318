package app.graphql.adapters2

import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery

/**
 * Top-level Data for the flow temperature configuration query. Its single field is delegated to
 * BelmeTiaSettingsAdapter.
 */
object HeatPumpConfigurationAdapter : M4.a_2<OctoHeatPumpGetBelmeTiaConfigurationQuery.Data> {
    private val RESPONSE_NAMES = listOf("octoHeatPumpControllerConfiguration")
    override fun b(
        reader: Q4.f_2,
        customScalarAdapters: M4.C_2,
    ): OctoHeatPumpGetBelmeTiaConfigurationQuery.Data {
        var octoHeatPumpControllerConfiguration:
            OctoHeatPumpGetBelmeTiaConfigurationQuery.OctoHeatPumpControllerConfiguration? =
            null
        while (true) {
            when (
                reader.c3(
                    RESPONSE_NAMES,
                )
            ) {
                // The wrapping here must match the one in a exactly, or reading and writing
                // diverge.
                0 ->
                    octoHeatPumpControllerConfiguration =
                        M4.b_2.b(
                            M4.b_2.c(
                                BelmeTiaSettingsAdapter,
                            ),
                        ).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // No check follows, so octoHeatPumpControllerConfiguration stays null if branch 0 is never
        // taken.
        return OctoHeatPumpGetBelmeTiaConfigurationQuery.Data(
            octoHeatPumpControllerConfiguration = octoHeatPumpControllerConfiguration,
        )
    }

    override fun a(
        writer: Q4.g_2,
        customScalarAdapters: M4.C_2,
        value: OctoHeatPumpGetBelmeTiaConfigurationQuery.Data,
    ) {
        writer.N("octoHeatPumpControllerConfiguration")
        M4.b_2.b(
            M4.b_2.c(
                BelmeTiaSettingsAdapter,
            ),
        ).a(writer, customScalarAdapters, value.octoHeatPumpControllerConfiguration)
    }
}
