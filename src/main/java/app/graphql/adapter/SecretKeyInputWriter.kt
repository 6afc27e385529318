/*
 * Writes the single "input" variable of GetEmbeddedSecretForNewPaymentInstructionMutation,
 * serialising value.input as an object through InstructionInputAdapter2 wrapped in Adapters.obj.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetEmbeddedSecretForNewPaymentInstructionMutation
import app.account.screens.InstructionInputAdapter2
import app.graphql.api.Adapters

public object SecretKeyInputWriter {
  public fun toJson(
    writer: JsonWriter,
    value: GetEmbeddedSecretForNewPaymentInstructionMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("input")
    Adapters.obj(InstructionInputAdapter2).toJson(writer, customScalarAdapters, value.input)
  }
}
