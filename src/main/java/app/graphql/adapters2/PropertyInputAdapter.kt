package app.graphql.adapters2

import account.tariffcodes.GetGasMeterRegistersQuery
import app.graphql.runtime.GraphQlApi.Adapters
import app.graphql.runtime.GraphQlApi.CustomScalarAdapters
import app.graphql.runtime.json.Json.JsonWriter

object PropertyInputAdapter {

    /**
     * Writes only the propertyId variable, as a required string.
     */
    fun writeInput(writer: JsonWriter, value: GetGasMeterRegistersQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("propertyId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
    }
}
