/*
 * Writes the GetBillingHistoryQuery variables into a JSON object the caller has already opened.
 * accountNumber and first are written with non-null adapters, while cursor, the only optional
 * variable of the three, goes through the nullable string adapter.
 */
package app.graphql.adapter

import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetBillingHistoryQuery

object AccountPageVariablesWriter {
  fun write(
    writer: JsonWriter,
    `value`: GetBillingHistoryQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("accountNumber")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
    writer.name("first")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.first)
    writer.name("cursor")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.cursor)
  }
}
