package app.graphql.adapters2

import account.tariffcodes.ZenvoLorEventsQuery
import app.graphql.Adapters
import app.graphql.CustomScalarAdapters
import app.graphql.json.JsonWriter

public object AccountNumberVariablesAdapter2 {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: ZenvoLorEventsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The accountNumber variable is always written, as a non-null string.
    writer.name("accountNumber")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
  }
}
