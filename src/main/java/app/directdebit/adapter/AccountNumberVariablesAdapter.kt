/*
 * Writes the single accountNumber variable of DefaultPaymentInstructionQuery as a JSON name and
 * its string value through StringAdapter.
 */
package app.directdebit.adapter

import app.billing.graphql.DefaultPaymentInstructionQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

object AccountNumberVariablesAdapter {
  fun writeVariables(
    writer: JsonWriter,
    `value`: DefaultPaymentInstructionQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The caller must already have an object open on writer, since no braces are written here.
    writer.name("accountNumber")
    StringAdapter.toJson(writer, customScalarAdapters, value.accountNumber)
  }
}
