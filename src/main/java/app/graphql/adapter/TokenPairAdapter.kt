/*
 * Reads and writes the payment object of InitiatePaymentMutation, which is made of two required
 * strings, retrievalToken and secretToken. PaymentResultAdapter calls it for the "payment" field.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.StringAdapter
import app.account.models.InitiatePaymentMutation

object TokenPairAdapter : Adapter<InitiatePaymentMutation.Payment> {
  /**
   * Index 0 is retrievalToken and index 1 is secretToken, matching the when branches below.
   */
  private val responseKeys: List<String> = listOf("retrievalToken", "secretToken")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InitiatePaymentMutation.Payment {
    var _retrievalToken: String? = null
    var _secretToken: String? = null
    while (true) {
      when (reader.selectName(responseKeys)) {
        // Both values use the non-null string adapter, unlike the nullable string fields elsewhere
        // in these adapters.
        0 -> _retrievalToken = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _secretToken = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return InitiatePaymentMutation.Payment(
        retrievalToken = _retrievalToken ?: missingField(reader, "retrievalToken"),
        secretToken = _secretToken ?: missingField(reader, "secretToken")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InitiatePaymentMutation.Payment,
  ) {
    writer.name("retrievalToken")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.retrievalToken)
    writer.name("secretToken")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.secretToken)
  }
}
