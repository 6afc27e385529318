/*
 * Decodes and encodes the top-level data of the heat pump configuration query, which holds two
 * optional objects. The controller configuration is handled by ControllerStateAdapter and the
 * controller status by TypedFragmentAdapter. Each is wrapped as a nullable object, so a null field
 * becomes null rather than reaching the inner adapter. toJson builds the same wrappers again, so
 * both directions must be changed together when a field's adapter changes.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.OctoHeatPumpGetConfigurationQuery

object HeatPumpControllerAdapter2 : Adapter<OctoHeatPumpGetConfigurationQuery.Data> {
    private val RESPONSE_NAMES = listOf("octoHeatPumpControllerConfiguration", "octoHeatPumpControllerStatus")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OctoHeatPumpGetConfigurationQuery.Data {
        var octoHeatPumpControllerConfiguration: OctoHeatPumpGetConfigurationQuery.OctoHeatPumpControllerConfiguration? = null
        var octoHeatPumpControllerStatus: OctoHeatPumpGetConfigurationQuery.OctoHeatPumpControllerStatus? = null

        // Index 0 is the configuration and 1 is the status. Any other selectName result ends the
        // loop, and an absent field keeps its initial null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    octoHeatPumpControllerConfiguration =
                        Adapters.nullable(Adapters.obj(ControllerStateAdapter)).fromJson(
                            reader,
                            customScalarAdapters,
                        )
                // Only the status adapter gets the extra true argument to Adapters.obj, and toJson
                // passes it the same way.
                1 ->
                    octoHeatPumpControllerStatus =
                        Adapters.nullable(
                            Adapters.obj(
                                TypedFragmentAdapter,
                                true,
                            ),
                        ).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return OctoHeatPumpGetConfigurationQuery.Data(
            octoHeatPumpControllerConfiguration = octoHeatPumpControllerConfiguration,
            octoHeatPumpControllerStatus = octoHeatPumpControllerStatus,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OctoHeatPumpGetConfigurationQuery.Data,
    ) {
        // Both names are written even when their value is null.
        writer.name("octoHeatPumpControllerConfiguration")
        Adapters.nullable(
            Adapters.obj(ControllerStateAdapter),
        ).toJson(writer, customScalarAdapters, value.octoHeatPumpControllerConfiguration)

        writer.name("octoHeatPumpControllerStatus")
        Adapters.nullable(
            Adapters.obj(
                TypedFragmentAdapter,
                true,
            ),
        ).toJson(writer, customScalarAdapters, value.octoHeatPumpControllerStatus)
    }
}
