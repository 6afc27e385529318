/*
 * Writes the variables of the tariff product codes query into an object the caller has opened. The
 * only entry is accountNumber as a plain string.
 */
package app.graphql.adapters2

import account.tariffcodes.GetAccountTariffProductCodesQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object AccountVariablesAdapter {
  fun writeVariables(
      writer: JsonWriter,
      value: GetAccountTariffProductCodesQuery,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: kotlin.Boolean
  ) {
    writer.name("accountNumber")
    // The key is written on every call, because the query type's accountNumber is passed straight
    // to the string adapter.
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
  }
}
