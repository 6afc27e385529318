/*
 * Writes the variables of the agreement query into a JSON request body: the single agreementId
 * value, as a string under its own name.
 */
package app.adapters

import app.graphql.operations.GetWelvaRiaForAgreementQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object AgreementVariablesAdapter {
    fun writeVariables(writer: JsonWriter, value: GetWelvaRiaForAgreementQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
          writer.name("agreementId")
      StringAdapter.toJson(writer, customScalarAdapters, value.agreementId)
        }
  }
