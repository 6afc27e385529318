package app.graphql.adapter

import app.account.models.GetEmbeddedSecretForNewPaymentInstructionMutation
import app.account.screens.InstructionInputAdapter2
import app.graphql.Adapters
import app.graphql.CustomScalarAdapters
import app.graphql.JsonWriter

public object SecretKeyInputWriter {
  public fun toJson(
    writer: JsonWriter,
    value: GetEmbeddedSecretForNewPaymentInstructionMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes only "input", through Adapters.obj with no nullable wrapper, into an object the
    // caller has opened.
    writer.name("input")
    Adapters.obj(InstructionInputAdapter2).toJson(writer, customScalarAdapters, value.input)
  }
}
