/*
 * Writes the one variable of the no-discount applications query: the accountNumber key and its
 * string value. The caller must already have opened the enclosing JSON object.
 */
package app.graphql.adapters2

import account.tariffcodes.GetQuabeNoDiscountApplicationsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object AccountNumberVariablesAdapter {
  fun writeVariables(
      writer: JsonWriter,
      value: GetQuabeNoDiscountApplicationsQuery,
      customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: kotlin.Boolean
  ) {
    writer.name("accountNumber")
    // StringAdapter writes a non-null string, and this key is written on every call.
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
  }
}
