/*
 * Writes the propertyId of GetMetersForPropertyQuery as the single "propertyId" variable through
 * StringAdapter, as a non-null string, into a JSON object the caller has already opened.
 */
package app.graphql.adapter4

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.meters.GetMetersForPropertyQuery

object PropertyIdVariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: GetMetersForPropertyQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("propertyId")
    StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)

  }
}
