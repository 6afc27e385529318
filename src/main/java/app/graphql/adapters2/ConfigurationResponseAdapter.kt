/*
 * Reads and writes a Zone from a JSON object with two optional fields: a nested configuration
 * object parsed by ZoneAdapter2, and a list of schedule objects each parsed by
 * DaysSettingsAdapter. fromJson loops over the keys until selectName reports no match, then builds
 * the Zone from whatever it collected, so a key that never appears leaves its field null. toJson
 * writes both keys in a fixed order, using the same adapter chains as fromJson.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.OctoHeatPumpGetConfigurationQuery.Configuration
import account.tariffcodes.OctoHeatPumpGetConfigurationQuery.Zone
import account.tariffcodes.OctoHeatPumpGetConfigurationQuery.Schedule as DaysSettings

object ConfigurationResponseAdapter : Adapter<Zone> {
    /**
     * selectName returns a position in this list, so 0 means configuration and 1 means schedules.
     * Reordering the list would require renumbering the when branches below.
     */
    private val RESPONSE_KEYS = listOf("configuration", "schedules")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Zone {
        var configuration1: Configuration? = null
        var schedules: List<DaysSettings?>? = null
        // Any selectName result other than 0 or 1 ends the loop through the else branch, which
        // returns the Zone built so far.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> {
                    configuration1 = Adapters.nullable(
                        Adapters.obj(
                            ZoneAdapter2, true
                        )
                    ).fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    // The schedules value has three layers: the list itself may be null, and each
                    // element may be null or a schedule object read by DaysSettingsAdapter.
                    schedules =
                        Adapters.nullable(
                            Adapters.list(
                                Adapters.nullable(
                                    Adapters.obj(
                                        DaysSettingsAdapter
                                    )
                                )
                            )
                        ).fromJson(reader, customScalarAdapters)
                }

                else -> return Zone(configuration1, schedules)
            }
        }
    }

    /**
     * Both keys are written on every call, even when their values are null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Zone) {
        // No beginObject or endObject is called here, so whatever wraps this adapter must open and
        // close the object.
        writer.name("configuration")
        Adapters.nullable(
            Adapters.obj(
                ZoneAdapter2, true
            )
        ).toJson(writer, customScalarAdapters, value.configuration)
        writer.name("schedules")
        Adapters.nullable(
            Adapters.list(
                Adapters.nullable(
                    Adapters.obj(
                        DaysSettingsAdapter
                    )
                )
            )
        ).toJson(writer, customScalarAdapters, value.schedules)
    }
}
