/*
 * Writes the accountNumber variable of GetCommsDeliveryPreferenceQuery as one name and value pair.
 * StringAdapter takes a non-null String, so the value is written as a JSON string and never as
 * null.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetCommsDeliveryPreferenceQuery

public object AccountNumberInputSerializer {
  public fun writeAccountNumber(
    writer: JsonWriter,
    value: GetCommsDeliveryPreferenceQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
  }
}
