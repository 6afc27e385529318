/*
 * Converts the top-level data of SetUpTalleTecInstructionMutation, which is aliased here as
 * SetUpDirectDebitInstructionMutation. Its one field, "setUpDirectDebitInstruction", is a nullable
 * object handled by PaymentInstructionFieldAdapter. That adapter passes its own nested object on
 * to PaymentInstructionRefAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.account.models.SetUpTalleTecInstructionMutation as SetUpDirectDebitInstructionMutation
import app.graphql.api.Adapters

object SetUpDirectDebitFieldAdapter : Adapter<SetUpDirectDebitInstructionMutation.Data> {
  private val responseKeys = listOf("setUpDirectDebitInstruction")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUpDirectDebitInstructionMutation.Data {
    var _setUpDirectDebitInstruction: SetUpDirectDebitInstructionMutation.SetUpDirectDebitInstruction? = null

    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> _setUpDirectDebitInstruction = Adapters.nullable(Adapters.obj(PaymentInstructionFieldAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key never appears, Data is built with a null result instead of failing.
    return SetUpDirectDebitInstructionMutation.Data(
        setUpDirectDebitInstruction = _setUpDirectDebitInstruction
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetUpDirectDebitInstructionMutation.Data) {
    writer.name("setUpDirectDebitInstruction")
    Adapters.nullable(Adapters.obj(PaymentInstructionFieldAdapter)).toJson(writer, customScalarAdapters, value.setUpDirectDebitInstruction)
  }
}
