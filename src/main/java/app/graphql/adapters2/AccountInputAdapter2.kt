package app.graphql.adapters2

import account.tariffcodes.UsageInfoQuery
import app.graphql.runtime.GraphQlApi.Adapters.StringAdapter
import app.graphql.runtime.GraphQlApi.CustomScalarAdapters
import app.graphql.runtime.json.Json.JsonWriter

object AccountInputAdapter2 {

    /**
     * Writes the single accountNumber variable as a required string.
     */
    fun writeInput(writer: JsonWriter, value: UsageInfoQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    }
}
