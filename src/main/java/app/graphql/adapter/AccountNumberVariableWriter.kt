/*
 * Writes the variables of GetAccountPropertiesQuery into a JSON request body. serializeVariables
 * forwards to writeAccountNumber, which writes the single "accountNumber" name and its string
 * value.
 */
package app.graphql.adapter

import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetAccountPropertiesQuery

object AccountNumberVariableWriter {

  fun writeAccountNumber(
    writer: JsonWriter,
    value: GetAccountPropertiesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("accountNumber")
    // No beginObject or endObject is written here, so the caller must already have opened the
    // variables object.
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
  }

  fun serializeVariables(
    writer: JsonWriter,
    value: GetAccountPropertiesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = writeAccountNumber(writer, value, customScalarAdapters, withDefaultValues)
}
