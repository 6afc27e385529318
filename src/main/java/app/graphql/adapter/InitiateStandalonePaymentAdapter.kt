/*
 * Handles the top-level data of InitiatePaymentMutation, whose only key is
 * "initiateStandalonePayment". fromJson hands that object to PaymentResultAdapter, which in turn
 * uses TokenPairAdapter for the tokens, so an error from a missing token surfaces through this
 * call.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.InitiatePaymentMutation

object InitiateStandalonePaymentAdapter : Adapter<InitiatePaymentMutation.Data> {
  private val responseKeys: List<String> = listOf("initiateStandalonePayment")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): InitiatePaymentMutation.Data {
    var _initiateStandalonePayment: InitiatePaymentMutation.InitiateStandalonePayment? = null
    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> {
          _initiateStandalonePayment = Adapters.nullable(Adapters.obj(PaymentResultAdapter)).fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }

    // The field itself is optional: if the key is absent, the data holds null and no error is
    // raised at this level.
    return InitiatePaymentMutation.Data(
    initiateStandalonePayment = _initiateStandalonePayment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InitiatePaymentMutation.Data,
  ) {
    writer.name("initiateStandalonePayment")
    Adapters.nullable(Adapters.obj(PaymentResultAdapter)).toJson(writer, customScalarAdapters,
        value.initiateStandalonePayment)
  }
}
