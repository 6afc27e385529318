/*
 * Serializes the two variables of the meter-consents query, accountNumber and supplyPointKrakenId,
 * as string name/value pairs in that order. It does not open or close an object itself.
 */
package adapters3

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.agreements.GetMeterConsentsQuery

object SupplyPointInputAdapter2 {
    fun writeVariables(
        writer: JsonWriter,
        value: GetMeterConsentsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("supplyPointKrakenId")
        StringAdapter.toJson(writer, customScalarAdapters, value.supplyPointKrakenId)
    }
}
