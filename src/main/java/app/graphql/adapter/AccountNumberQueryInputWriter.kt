/*
 * Writes the variables of GetPendingPaymentsQuery as JSON: only the accountNumber string, as a
 * name/value pair inside an object the caller has already opened.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetPendingPaymentsQuery
import app.graphql.api.Adapters

public object AccountNumberQueryInputWriter {
  public fun toJson(
    writer: JsonWriter,
    value: GetPendingPaymentsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("accountNumber")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
  }
}
