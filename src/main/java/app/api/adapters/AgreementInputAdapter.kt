/*
 * Writes the two string variables of GetWelvaRiaForAgreementIdQuery, accountNumber and
 * agreementId, as name/value pairs into a JSON object the caller has already opened, since name()
 * is only valid inside an object; withDefaultValues is not read.
 */
package app.api.adapters

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.electricity.query.GetWelvaRiaForAgreementIdQuery

object AgreementInputAdapter {
  @Suppress("UNUSED_PARAMETER")
  fun write(
    writer: JsonWriter,
    value: GetWelvaRiaForAgreementIdQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    writer.name("agreementId")
    StringAdapter.toJson(writer, customScalarAdapters, value.agreementId)
  }
}
