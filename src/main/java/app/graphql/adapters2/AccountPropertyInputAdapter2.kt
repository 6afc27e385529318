package app.graphql.adapters2

import account.tariffcodes.OctoHeatPumpGetControllersQuery
import app.graphql.runtime.GraphQlApi.Adapters.StringAdapter
import app.graphql.runtime.GraphQlApi.CustomScalarAdapters
import app.graphql.runtime.json.Json.JsonWriter

object AccountPropertyInputAdapter2 {

    /**
     * Writes the accountNumber and propertyId variables, in that order, as required strings.
     */
    fun writeInput(writer: JsonWriter, value: OctoHeatPumpGetControllersQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("propertyId")
        StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
    }
}
