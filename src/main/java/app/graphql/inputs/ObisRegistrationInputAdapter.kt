/*
 * Writes one register reading, its numeric value and its OBIS code string, as fields of a JSON
 * object. It opens no object itself and relies on the obj() wrapper applied to it in
 * MeterReadingsInputAdapter; like the other input adapters, it cannot read.
 */
package app.graphql.inputs

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql2.RegisterReadingInput

object ObisRegistrationInputAdapter : Adapter<RegisterReadingInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RegisterReadingInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RegisterReadingInput
    ) {
        writer.name("value")
        // DoubleAdapter writes the value as a JSON number, so a fractional reading keeps its
        // decimals.
        DoubleAdapter.toJson(writer, customScalarAdapters, value.value)
        writer.name("registerObisCode")
        StringAdapter.toJson(writer, customScalarAdapters, value.registerObisCode)
    }
}
