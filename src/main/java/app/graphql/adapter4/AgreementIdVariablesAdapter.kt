/*
 * Writes the query's agreementId as the "agreementId" variable through StringAdapter, as a
 * non-null string, into a JSON object the caller has already opened.
 */
package app.graphql.adapter4

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.meters.GetWelvaRiaForBrisaTecQuery

object AgreementIdVariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: GetWelvaRiaForBrisaTecQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("agreementId")
    StringAdapter.toJson(writer, customScalarAdapters, value.agreementId)

  }
}
