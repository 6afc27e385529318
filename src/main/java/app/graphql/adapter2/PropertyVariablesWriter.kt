/*
 * Writes the propertyId variable of GetEstimatedAnnualConsumptionQuery into the caller's JSON
 * object using StringAdapter, so it is written as a non-null string.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.graphql.GetEstimatedAnnualConsumptionQuery

internal object PropertyVariablesWriter {
  public fun writeVariables(
    writer: JsonWriter,
    `value`: GetEstimatedAnnualConsumptionQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("propertyId")
    StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
  }
}
