/*
 * Writes the events query's variables: one accountNumber value, serialised as a string under that
 * key.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.ZenvoLorEventsQuery
import app.graphql.api.Adapters

public object AccountNumberVariablesAdapter2 {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: ZenvoLorEventsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Only a name and its value are written, so the enclosing variables object must already be
    // open.
    writer.name("accountNumber")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
  }
}
