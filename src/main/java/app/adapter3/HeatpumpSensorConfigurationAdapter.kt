/*
 * Reads and writes HeatpumpSensorConfiguration as JSON field by field, handing each sensor object
 * to SensorAdapter and the zone code to CodeValueAdapter.
 */
package app.adapter3

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import adapters4.CodeValueAdapter
import app.energy.control.ZoneType

object HeatpumpSensorConfigurationAdapter : Adapter<HeatpumpSensorConfiguration> {
    private val RESPONSE_NAMES = listOf("sensors", "code", "__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): HeatpumpSensorConfiguration {
        // Fields may arrive in any order; each local stays null until its name is seen, and a
        // repeated name overwrites the earlier value.
        var sensors: List<HeatpumpSensorConfiguration.Sensor?>? = null
        var code: ZoneType? = null
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers each sensor object so SensorAdapter can rewind it; a null list
                // or a null entry is kept as null.
                0 -> sensors =
                    ((SensorAdapter.obj(true).nullable()).list()).nullable().fromJson(reader, customScalarAdapters)

                1 -> code = CodeValueAdapter.nullable().fromJson(reader, customScalarAdapters)

                2 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Only __typename is required: if it is absent, missingField throws instead of building
        // the object.
        return HeatpumpSensorConfiguration(
            sensors = sensors,
            code = code,
            __typename = typename ?: missingField(reader, "__typename"),
        )
    }

    /**
     * Writes the three names in fixed order but opens no object itself, so the caller must already
     * have one open.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HeatpumpSensorConfiguration,
    ) {
        writer.name("sensors")
        ((SensorAdapter.obj(true).nullable()).list()).nullable()
            .toJson(writer, customScalarAdapters, value.sensors)

        writer.name("code")
        CodeValueAdapter.nullable().toJson(writer, customScalarAdapters, value.code)

        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
}
