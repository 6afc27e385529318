/*
 * Converts AllowableMaximumTemperatureRange of OctoHeatPumpGetBelmeTiaConfigurationQuery between
 * JSON and the model. The object is read twice: first for __typename alone, then in full by
 * RangeAdapter after a rewind. The range fragment is read whatever the typename is.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.OctoHeatPumpGetBelmeTiaConfigurationQuery.AllowableMaximumTemperatureRange
import app.adapter3.Range
import app.adapter3.RangeAdapter
import app.graphql.runtime.GraphQlApi.FieldErrors

object ResultUnionAdapter : Adapter<AllowableMaximumTemperatureRange> {
    private val RESPONSE_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllowableMaximumTemperatureRange {
        var temperatureRange: Range? = null
        var resultTypename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> resultTypename = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Fragment fields are read again from the start of the object
        reader.rewind()
        // No type condition guards this read, so RangeAdapter always fills temperatureRange from
        // the rewound object.
        temperatureRange = RangeAdapter.fromJson(reader, customScalarAdapters)
        // The typename check comes only after both passes have finished.
        if (resultTypename == null) {
            FieldErrors.missingField(reader, "__typename")
        }

        return AllowableMaximumTemperatureRange(resultTypename, temperatureRange)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AllowableMaximumTemperatureRange
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name precedes this call, so the range fields are written into the same object as
        // __typename.
        RangeAdapter.toJson(writer, customScalarAdapters, value.temperatureRange)
    }
}
