/*
 * Writes the variables of GetDaikinHeatPumpStatusQuery as name and value pairs into a JSON object
 * that the caller has already opened.
 */
package app.graphql.adapter5

import app.flex.graphql.GetDaikinHeatPumpStatusQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object AccountNumberVariablesWriter {

    fun writeVariables(
        writer: JsonWriter,
        value: GetDaikinHeatPumpStatusQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // accountNumber is the only variable, and it is written as a non-null string.
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    }
}
