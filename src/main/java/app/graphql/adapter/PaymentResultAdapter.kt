/*
 * Maps the initiateStandalonePayment result of InitiatePaymentMutation, whose only key is
 * "payment", between JSON and the model. The payment object goes through TokenPairAdapter, so this
 * adapter sits between InitiateStandalonePaymentAdapter and TokenPairAdapter in both reading and
 * writing.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import app.graphql.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.InitiatePaymentMutation

object PaymentResultAdapter : Adapter<InitiatePaymentMutation.InitiateStandalonePayment> {
  private val responseKeys: List<String> = listOf("payment")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InitiatePaymentMutation.InitiateStandalonePayment {
    var _payment: InitiatePaymentMutation.Payment? = null
    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> {
          _payment = Adapters.nullable(Adapters.obj(TokenPairAdapter)).fromJson(reader,
              customScalarAdapters)
        }
        else -> break
      }
    }

    // payment is optional here even though both tokens inside it are required. An absent "payment"
    // key gives null, while a present payment that lacks a token fails inside TokenPairAdapter.
    return InitiatePaymentMutation.InitiateStandalonePayment(
    payment = _payment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InitiatePaymentMutation.InitiateStandalonePayment,
  ) {
    writer.name("payment")
    Adapters.nullable(Adapters.obj(TokenPairAdapter)).toJson(writer, customScalarAdapters,
        value.payment)
  }
}
