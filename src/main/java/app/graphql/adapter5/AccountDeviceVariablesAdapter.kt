/*
 * Writes the two string variables of the device-state query, the account number and then the
 * device ID, as named JSON entries. It must run inside an object the caller has already opened,
 * because no object is begun here.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.flex.graphql.GetFentaNiaDeviceStateQuery

object AccountDeviceVariablesAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: GetFentaNiaDeviceStateQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("accountNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

        writer.name("deviceID")
        StringAdapter.toJson(writer, customScalarAdapters, value.deviceID)
    }
}
