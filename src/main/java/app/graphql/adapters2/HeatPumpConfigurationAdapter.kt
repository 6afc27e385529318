/*
 * Parses and writes the Data of OctoHeatPumpGetBelmeTiaConfigurationQuery. Its one key,
 * octoHeatPumpControllerConfiguration, is read as an optional nested object through
 * BelmeTiaSettingsAdapter. The returned Data holds whatever that adapter builds, or null.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery

/**
 * Top-level Data for the flow temperature configuration query. Its single field is delegated to
 * BelmeTiaSettingsAdapter.
 */
object HeatPumpConfigurationAdapter : Adapter<OctoHeatPumpGetBelmeTiaConfigurationQuery.Data> {
    /**
     * With only one name, selectName yields 0 for this key, and any other result ends the loop.
     */
    private val RESPONSE_NAMES = listOf("octoHeatPumpControllerConfiguration")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OctoHeatPumpGetBelmeTiaConfigurationQuery.Data {
        var octoHeatPumpControllerConfiguration:
            OctoHeatPumpGetBelmeTiaConfigurationQuery.OctoHeatPumpControllerConfiguration? =
            null
        while (true) {
            when (
                reader.selectName(
                    RESPONSE_NAMES,
                )
            ) {
                // nullable() accepts an explicit JSON null. Because no missingField check follows
                // the loop, a missing key also leaves the configuration null.
                0 ->
                    octoHeatPumpControllerConfiguration =
                        BelmeTiaSettingsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Data is built with whatever the loop collected, so an empty object {} yields Data with a
        // null configuration.
        return OctoHeatPumpGetBelmeTiaConfigurationQuery.Data(
            octoHeatPumpControllerConfiguration = octoHeatPumpControllerConfiguration,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OctoHeatPumpGetBelmeTiaConfigurationQuery.Data,
    ) {
        writer.name("octoHeatPumpControllerConfiguration")
        // Writing uses the same obj().nullable() chain as reading, so output from this method can
        // be read back by fromJson. A null configuration is written as JSON null.
        BelmeTiaSettingsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.octoHeatPumpControllerConfiguration)
    }
}
