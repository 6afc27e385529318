/*
 * Writes the GetLedgersQuery variables as JSON: a single "accountNumber" name/value pair, written
 * with the non-null string adapter into an object the caller has already opened on writer.
 */
package app.graphql.adapter

import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetLedgersQuery

object AccountNumberVariablesWriter {
  fun write(
    writer: JsonWriter,
    `value`: GetLedgersQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("accountNumber")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
  }
}
