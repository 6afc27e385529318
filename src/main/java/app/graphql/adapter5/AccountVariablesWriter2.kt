/*
 * Writes the variables of GetFentaNiaDevicesStatesQuery into a JSON object that the caller has
 * already opened.
 */
package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaDevicesStatesQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

internal object AccountVariablesWriter2 {

    fun writeVariables(
        writer: JsonWriter,
        value: GetFentaNiaDevicesStatesQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // accountNumber is the only variable, and StringAdapter writes it as a non-null JSON
        // string.
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    }
}
