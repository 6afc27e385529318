/*
 * Writes the two variables of the heat pump sensors query, accountNumber and then euid, each as a
 * non-null string. Both go into one object that the caller has already opened.
 */
package app.graphql.adapters2

import account.tariffcodes.HeatPumpSensorsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object EuidVariablesAdapter {
  fun writeVariables(
      writer: JsonWriter,
      value: HeatPumpSensorsQuery,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: kotlin.Boolean
  ) {
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    writer.name("euid")
    // The euid is passed to StringAdapter as a plain string, like accountNumber above it.
    StringAdapter.toJson(writer, customScalarAdapters, value.euid)
  }
}
