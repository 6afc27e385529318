/*
 * Writes the join-device mutation's variables as one input object, serialised by
 * DeviceRegistrationAdapter.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.JoinConsumerDeviceMutation
import adapters4.DeviceRegistrationAdapter
import app.graphql.api.Adapters

public object JoinSessionsVariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: JoinConsumerDeviceMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    // The obj wrapper has no nullable layer, so input is always written as an object through
    // DeviceRegistrationAdapter.
    Adapters.obj(DeviceRegistrationAdapter).toJson(writer, customScalarAdapters, value.input)
  }
}
