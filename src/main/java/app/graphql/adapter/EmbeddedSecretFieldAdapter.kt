/*
 * Converts the data payload of GetEmbeddedSecretForNewPaymentInstructionMutation. Its one field,
 * getEmbeddedSecretForNewPaymentInstruction, holds a nullable object parsed by
 * SecretKeyFieldAdapter. fromJson loops until selectName returns no listed index and then wraps
 * the result; toJson writes the same single pair.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetEmbeddedSecretForNewPaymentInstructionMutation
import app.graphql.api.Adapters

object EmbeddedSecretFieldAdapter : Adapter<GetEmbeddedSecretForNewPaymentInstructionMutation.MutationData> {
  private val responseKeys = listOf("getEmbeddedSecretForNewPaymentInstruction")

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): GetEmbeddedSecretForNewPaymentInstructionMutation.MutationData {
    // Stays null if the key is absent or its value is null; nothing here enforces its presence.
    var _embeddedSecret: GetEmbeddedSecretForNewPaymentInstructionMutation.EmbeddedSecret? = null

    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> _embeddedSecret = Adapters.nullable(Adapters.obj(SecretKeyFieldAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The local variable and the model property have different names; the named argument maps one
    // onto the other.
    return GetEmbeddedSecretForNewPaymentInstructionMutation.MutationData(
        getEmbeddedSecretForNewPaymentInstruction = _embeddedSecret
    )
  }

  override fun toJson(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters, value: GetEmbeddedSecretForNewPaymentInstructionMutation.MutationData) {
    writer.name("getEmbeddedSecretForNewPaymentInstruction")
    Adapters.nullable(Adapters.obj(SecretKeyFieldAdapter)).toJson(writer, customScalarAdapters, value.getEmbeddedSecretForNewPaymentInstruction)
  }
}
