package adapters3

import app.agreements.GetMeterConsentsQuery
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.StringAdapter
import app.graphql.json.JsonWriter

object SupplyPointInputAdapter2 {
    fun writeVariables(
        writer: JsonWriter,
        value: GetMeterConsentsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The two variables are written as name/value pairs in a fixed order: accountNumber, then
        // supplyPointKrakenId.
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("supplyPointKrakenId")
        StringAdapter.toJson(writer, customScalarAdapters, value.supplyPointKrakenId)
    }
}
