/*
 * Writes the mutation's single variable, input, by passing it to MeterReadingsInputAdapter wrapped
 * in obj(). The input therefore appears as a nested JSON object inside the variables object the
 * caller has opened.
 */
package app.graphql.adapter2

import app.energy.graphql.CreateGasMeterReadingsMutation
import app.graphql.inputs.MeterReadingsInputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

object CreateGasMeterReadingsVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: CreateGasMeterReadingsMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("input")
        MeterReadingsInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
