/*
 * Builds the ColdWeather type of OctoHeatPumpGetBelmeTiaConfigurationQuery from two passes over
 * the same JSON object. The first pass reads only __typename; then the reader is rewound and
 * TemperatureAdapter reads its fragment fields from the start. toJson mirrors this by writing
 * __typename and then letting TemperatureAdapter append its fields into the same object, under no
 * name of its own.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.StringAdapter
import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery
import app.adapter3.TemperatureAdapter
import com.apollographql.apollo.api.*
import com.apollographql.apollo.api.json.*

object TypenameOnlyAdapter : Adapter<OctoHeatPumpGetBelmeTiaConfigurationQuery.ColdWeather> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OctoHeatPumpGetBelmeTiaConfigurationQuery.ColdWeather {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the fragment's fields from the start of the same object
        reader.rewind()
        // Without the rewind, TemperatureAdapter would start where the __typename loop stopped and
        // could miss fields that appeared before it.
        val temperature = TemperatureAdapter.fromJson(reader, customScalarAdapters)

        return OctoHeatPumpGetBelmeTiaConfigurationQuery.ColdWeather(
            __typename = __typename ?: missingField(reader, "__typename"),
            temperature = temperature,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OctoHeatPumpGetBelmeTiaConfigurationQuery.ColdWeather,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TemperatureAdapter.toJson(writer, customScalarAdapters, value.temperature)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
