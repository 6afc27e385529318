/*
 * Writes the mutation's variables as a single "input" key whose value is the mutation's input
 * object, serialized as a JSON object by MeterReadingsInputAdapter with the caller's scalar
 * adapters.
 */
package app.graphql.adapter2

import app.energy.graphql.CreateElectricityMeterReadingsMutation
import app.graphql.inputs.MeterReadingsInputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Variables of createElectricityMeterReadings: the required input object.
 */
object CreateReadingsVariablesWriter {
    fun write(
        writer: JsonWriter,
        value: CreateElectricityMeterReadingsMutation,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("input")
        MeterReadingsInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
