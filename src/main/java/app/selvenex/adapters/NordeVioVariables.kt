/*
 * Writes the variables of RewardHistoryQuery to JSON, which here is only accountNumber as a
 * non-null string; withDefaultValues is not read.
 */
package app.selvenex.adapters

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.queries.RewardHistoryQuery

object NordeVioVariables {
    fun serializeVariables(
        writer: JsonWriter,
        value: RewardHistoryQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    }
}
