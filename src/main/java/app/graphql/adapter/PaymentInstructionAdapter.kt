/*
 * Maps the storePaymentInstruction payload of the store-payment-instrument mutation, whose only
 * field, paymentInstruction, is decoded by EntityIdAdapter. StorePaymentInstructionAdapter reaches
 * this object through obj().nullable().
 */
package app.graphql.adapter

import app.account.models.StorePaymentInstrumentMutation.PaymentInstruction
import app.account.models.StorePaymentInstrumentMutation.StorePaymentInstruction
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object PaymentInstructionAdapter : Adapter<StorePaymentInstruction> {
  private val RESPONSE_KEYS = listOf<String>(
    "paymentInstruction"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StorePaymentInstruction {
    var paymentInstruction: PaymentInstruction? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // The field may be null or absent, and then stays null. When an object is present,
        // EntityIdAdapter throws unless it holds both id and __typename.
        0 -> paymentInstruction = EntityIdAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return StorePaymentInstruction(
      paymentInstruction = paymentInstruction
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: StorePaymentInstruction) {
    // A null paymentInstruction is written as an explicit JSON null rather than being left out.
    writer.name("paymentInstruction")
    EntityIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.paymentInstruction)
  }
}
