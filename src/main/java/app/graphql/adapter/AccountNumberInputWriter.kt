package app.graphql.adapter

import app.account.models.GetAccountBillingDetailsQuery
import app.graphql.Adapters
import app.graphql.CustomScalarAdapters
import app.graphql.JsonWriter

public object AccountNumberInputWriter {
  public fun toJson(
    writer: JsonWriter,
    value: GetAccountBillingDetailsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // This is the only variable. The caller must have opened the enclosing object, and nothing
    // here closes it.
    writer.name("accountNumber")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
  }
}
