package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaDeviceAlertsQuery
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonWriter

/**
 * Writes the single accountNumber variable with the non-null string adapter on every call.
 */
object AccountVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: GetFentaNiaDeviceAlertsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("accountNumber")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    }
}
