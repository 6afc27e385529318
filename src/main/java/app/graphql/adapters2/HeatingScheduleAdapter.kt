/*
 * Converts BelmeTiaSettings of OctoHeatPumpGetBelmeTiaConfigurationQuery between JSON and its
 * model as two optional nested objects. The fixed block goes through AllowableRangeAdapter, and
 * the weatherCompensated block goes through ThermostatStatusAdapter. Reading and writing use the
 * same two wrapped adapters, with the keys in the same order.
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
 * Reads BelmeTiaSettings, which has two blocks, fixed and weatherCompensated, each
 * delegated to its own adapter.
 */
object HeatingScheduleAdapter :
    Adapter<OctoHeatPumpGetBelmeTiaConfigurationQuery.BelmeTiaSettings> {
    /**
     * Index 0 is fixed and index 1 is weatherCompensated, and the when branches below depend on
     * this order.
     */
    private val RESPONSE_NAMES = listOf("fixed", "weatherCompensated")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OctoHeatPumpGetBelmeTiaConfigurationQuery.BelmeTiaSettings {
        var fixed: OctoHeatPumpGetBelmeTiaConfigurationQuery.Fixed? = null
        var weatherCompensated: OctoHeatPumpGetBelmeTiaConfigurationQuery.WeatherCompensated? =
            null
        while (true) {
            when (
                reader.selectName(
                    RESPONSE_NAMES,
                )
            ) {
                // nullable() covers only the case where the whole fixed value is null. A fixed
                // object that is present must still hold both allowableRange and current, because
                // AllowableRangeAdapter fails if either is missing.
                0 ->
                    fixed =
                        AllowableRangeAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                // weatherCompensated is read independently of fixed, so either block can be
                // present without the other.
                1 ->
                    weatherCompensated =
                        ThermostatStatusAdapter.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Either block may be null on its own. For example, {"fixed": null, "weatherCompensated":
        // {...}} yields settings with only weatherCompensated set.
        return OctoHeatPumpGetBelmeTiaConfigurationQuery.BelmeTiaSettings(
            fixed = fixed,
            weatherCompensated = weatherCompensated,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OctoHeatPumpGetBelmeTiaConfigurationQuery.BelmeTiaSettings,
    ) {
        // Both keys are always written, with JSON null for a missing block, so toJson output has
        // exactly these two keys in this order.
        writer.name("fixed")
        AllowableRangeAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.fixed)
        writer.name("weatherCompensated")
        ThermostatStatusAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.weatherCompensated)
    }
}
