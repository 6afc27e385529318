/*
 * Writes the GetFentaNiaDevicePreferenceSettingsQuery variables into an object the caller has
 * already opened: a required accountNumber followed by an optional deviceId.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.GetFentaNiaDevicePreferenceSettingsQuery
import app.graphql.api.Adapters

object DeviceVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: GetFentaNiaDevicePreferenceSettingsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("accountNumber")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

        writer.name("deviceId")
        // A null deviceId is still written, as an explicit JSON null under the deviceId name.
        Adapters.NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.deviceId
        )
    }
}
