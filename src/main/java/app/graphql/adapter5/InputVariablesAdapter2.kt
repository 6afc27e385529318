/*
 * Writes the boost charge update mutation's single variable, input, as a JSON object built by
 * DeviceActionInputAdapter. It has no nullable wrapper, and withDefaultValues is not read.
 */
package app.graphql.adapter5

import app.adapters2.DeviceActionInputAdapter
import app.flex.graphql.FlexUpdateBoostChargeMutation
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter

object InputVariablesAdapter2 {
  fun writeInput(
    writer: JsonWriter,
    value: FlexUpdateBoostChargeMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("input")
    Adapters.obj(DeviceActionInputAdapter).toJson(writer, customScalarAdapters, value.input)
  }
}
