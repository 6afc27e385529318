/*
 * Writes the single agreementId variable of GetWelvaRiaForBrisaTecQuery, as a name followed by a
 * non-null string, into the caller's open JSON object.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.energy.graphql.GetWelvaRiaForBrisaTecQuery

internal object AgreementVariablesWriter {
  public fun writeVariables(
    writer: JsonWriter,
    `value`: GetWelvaRiaForBrisaTecQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("agreementId")
    StringAdapter.toJson(writer, customScalarAdapters, value.agreementId)
  }
}
