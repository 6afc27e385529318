package app.graphql.adapter5

import app.flex.graphql.GetFentaNiaDevicePreferenceSettingsQuery
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonWriter

/**
 * accountNumber is required. The deviceId key is always written too, and its value may be null.
 */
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
        Adapters.NullableStringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.deviceId
        )
    }
}
