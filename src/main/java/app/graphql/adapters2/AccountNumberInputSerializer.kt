/*
 * Writes the single accountNumber variable of GetLivePaymentAdequacyQuery as a string through
 * StringAdapter, into a JSON object that the caller has already opened.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import account.tariffcodes.GetLivePaymentAdequacyQuery

public object AccountNumberInputSerializer {
  public fun toJson(
    writer: JsonWriter,
    value: GetLivePaymentAdequacyQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
  }
}
