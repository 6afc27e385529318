/*
 * Writes the variables of GetAccountBillingDetailsQuery as JSON: only the accountNumber string, as
 * a name/value pair inside an object the caller has already opened.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetAccountBillingDetailsQuery
import app.graphql.api.Adapters

public object AccountNumberInputWriter {
  public fun toJson(
    writer: JsonWriter,
    value: GetAccountBillingDetailsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("accountNumber")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
  }
}
