/*
 * Writes the InitiatePaymentMutation variables: a single "input" key whose non-null object value
 * is serialised by TransferInputAdapter, inside an object the caller has already opened.
 */
package app.graphql.adapter

import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.InitiatePaymentMutation
import app.account.screens.TransferInputAdapter

object InputVariablesWriter {
  fun write(
    writer: JsonWriter,
    `value`: InitiatePaymentMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    Adapters.obj(TransferInputAdapter).toJson(writer, customScalarAdapters, value.input)
  }
}
