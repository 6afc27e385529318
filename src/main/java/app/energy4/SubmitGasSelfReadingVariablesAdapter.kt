/*
 * Writes the variables of CreateGasMeterReadingsMutation as one input entry. value.input is
 * serialised by ConsumptionAdapter, wrapped in obj() so that it becomes a nested JSON object.
 */
package app.energy4

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import app.graphql.adapters4.ConsumptionAdapter
import app.meterreadings.CreateGasMeterReadingsMutation

object SubmitGasSelfReadingVariablesAdapter {
    fun write(writer: JsonWriter, value: CreateGasMeterReadingsMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = writer.run {
        name("input")
        ConsumptionAdapter.obj().toJson(this, customScalarAdapters, value.input)
    }
}
