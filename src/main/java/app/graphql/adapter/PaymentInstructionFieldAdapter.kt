/*
 * Converts the setUpDirectDebitInstruction result of SetUpTalleTecInstructionMutation, which is
 * imported here under the alias SetUpDirectDebitInstructionMutation. Its only field,
 * "paymentInstruction", is a nullable object read and written by PaymentInstructionRefAdapter.
 * SetUpDirectDebitFieldAdapter calls this adapter one level up.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.SetUpTalleTecInstructionMutation as SetUpDirectDebitInstructionMutation
import app.graphql.api.Adapters

object PaymentInstructionFieldAdapter : Adapter<SetUpDirectDebitInstructionMutation.SetUpDirectDebitInstruction> {
  private val responseKeys = listOf("paymentInstruction")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUpDirectDebitInstructionMutation.SetUpDirectDebitInstruction {
    var _paymentInstruction: SetUpDirectDebitInstructionMutation.PaymentInstruction? = null

    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> _paymentInstruction = Adapters.nullable(Adapters.obj(PaymentInstructionRefAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No field is required, so an object without "paymentInstruction" yields a result whose
    // paymentInstruction is null.
    return SetUpDirectDebitInstructionMutation.SetUpDirectDebitInstruction(
        paymentInstruction = _paymentInstruction
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetUpDirectDebitInstructionMutation.SetUpDirectDebitInstruction) {
    writer.name("paymentInstruction")
    Adapters.nullable(Adapters.obj(PaymentInstructionRefAdapter)).toJson(writer, customScalarAdapters, value.paymentInstruction)
  }
}
