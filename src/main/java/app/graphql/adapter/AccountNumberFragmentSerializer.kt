/*
 * Writes the accountNumber variable of GetPaymentSchedulesQuery as a single name and string value.
 * The writer must already be inside a JSON object that the caller has begun.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetPaymentSchedulesQuery

public object AccountNumberFragmentSerializer {
  public fun writeAccountNumber(
    writer: JsonWriter,
    value: GetPaymentSchedulesQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
  }
}
