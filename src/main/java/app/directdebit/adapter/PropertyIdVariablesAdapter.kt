package app.directdebit.adapter

import app.billing.graphql.GetMetersForPropertyQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Writes propertyId as the query's sole variable, always as a non-null string.
 */
object PropertyIdVariablesAdapter {
  fun writeVariables(
    writer: JsonWriter,
    `value`: GetMetersForPropertyQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("propertyId")
    StringAdapter.toJson(writer, customScalarAdapters, value.propertyId)
  }
}
