/*
 * Reads and writes the Data root of the store-payment-instrument mutation. Its one
 * storePaymentInstruction field goes to PaymentInstructionAdapter, which passes the nested
 * paymentInstruction on to EntityIdAdapter, so decoding runs from Data to payload to instruction.
 */
package app.graphql.adapter

import app.account.models.StorePaymentInstrumentMutation.Data
import app.account.models.StorePaymentInstrumentMutation.StorePaymentInstruction
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object StorePaymentInstructionAdapter : Adapter<Data> {
  private val RESPONSE_KEYS = listOf<String>(
    "storePaymentInstruction"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var storePaymentInstruction: StorePaymentInstruction? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        // A JSON null or an absent key gives a null payload, and any selectName result other than
        // 0 ends the loop.
        0 -> storePaymentInstruction = PaymentInstructionAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Data(
      storePaymentInstruction = storePaymentInstruction
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Data) {
    writer.name("storePaymentInstruction")
    // Writes a null payload as an explicit JSON null, so the key is always present in the output.
    PaymentInstructionAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.storePaymentInstruction)
  }
}
