/*
 * Converts the embedded secret object of GetEmbeddedSecretForNewPaymentInstructionMutation, which
 * has one nullable string, "secretKey". EmbeddedSecretFieldAdapter calls this adapter inside an
 * Adapters.obj wrapper, so fromJson and toJson work only on the object's fields.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.GetEmbeddedSecretForNewPaymentInstructionMutation
import app.graphql.api.Adapters

object SecretKeyFieldAdapter : Adapter<GetEmbeddedSecretForNewPaymentInstructionMutation.EmbeddedSecret> {
  private val responseKeys = listOf("secretKey")

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): GetEmbeddedSecretForNewPaymentInstructionMutation.EmbeddedSecret {
    var _secretKey: String? = null

    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> _secretKey = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent or null secretKey is kept as null, because no missingField check applies here.
    return GetEmbeddedSecretForNewPaymentInstructionMutation.EmbeddedSecret(
        secretKey = _secretKey
    )
  }

  override fun toJson(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetEmbeddedSecretForNewPaymentInstructionMutation.EmbeddedSecret) {
    writer.name("secretKey")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.secretKey)
  }
}
