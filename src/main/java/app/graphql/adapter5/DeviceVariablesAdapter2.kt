/*
 * Writes the two variables of the devices query: accountNumber as a required string and deviceId
 * as a nullable one, which becomes JSON null when absent. withDefaultValues is never read.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import app.flex.graphql.GetFentaNiaDevicesQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object DeviceVariablesAdapter2 {
  fun writeInput(
    writer: JsonWriter,
    value: GetFentaNiaDevicesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)

    writer.name("deviceId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.deviceId)
  }
}
