/*
 * Writes query variables for two queries that each take only a propertyId. writeVariables serves
 * the meters-for-property query and serializeVariables serves the electricity meter registers
 * query. Both emit the same single string entry.
 */
package app.graphql.adapters2

import account.tariffcodes.GetElectricityMeterRegistersQuery
import account.tariffcodes.GetMetersForPropertyQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object PropertyIdVariablesAdapter {
  fun writeVariables(
      writer: JsonWriter,
      value: GetMetersForPropertyQuery,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: kotlin.Boolean
  ) {
    // The key text is sent as it stands, so it must match the variable name the query declares.
    writer.name("propertyId")
    StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
  }

  /**
   * Writes the single non-null propertyId of the electricity meter registers query.
   */
  fun serializeVariables(
      writer: JsonWriter,
      value: GetElectricityMeterRegistersQuery,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: kotlin.Boolean
  ) {
    writer.name("propertyId")
    StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
  }
}
