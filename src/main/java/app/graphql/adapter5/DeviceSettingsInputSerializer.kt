/*
 * Writes the variables of GetFentaNiaDevicePreferencesQuery. accountNumber goes through the
 * non-null string adapter and deviceId through the nullable one, so a null deviceId is written as
 * JSON null rather than left out.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.GetFentaNiaDevicePreferencesQuery
import app.graphql.api.Adapters

object DeviceSettingsInputSerializer {
    fun write(writer: JsonWriter, value: GetFentaNiaDevicePreferencesQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("accountNumber")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
        writer.name("deviceId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.deviceId)
    }
}
