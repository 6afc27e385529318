/*
 * Writes the variables of the payment-instruction setup mutation as a single input field through
 * AccountInputAdapter, emitting only a name and a value, so the caller must already have opened
 * the enclosing JSON object.
 */
package app.graphql.adapter

import app.account.models.SetUpTalleTecInstructionMutation
import app.account.screens.AccountInputAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

internal object PaymentInputWriter {
  fun writeVariables(
    writer: JsonWriter,
    value: SetUpTalleTecInstructionMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    with(writer) {
      name("input")
      AccountInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
  }
}
