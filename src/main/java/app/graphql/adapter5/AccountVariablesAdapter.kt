/*
 * Writes the variables of GetFentaNiaDeviceAlertsQuery as the accountNumber entry of a JSON object
 * that the caller has already opened.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.GetFentaNiaDeviceAlertsQuery
import app.graphql.api.Adapters

object AccountVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: GetFentaNiaDeviceAlertsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The caller owns the enclosing object, so this emits only a name followed by its non-null
        // string value.
        writer.name("accountNumber")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    }
}
