package app.graphql.adapter

import app.account.models.SetUpDirectDebitInstructionMutation
import app.graphql.Adapter
import app.graphql.Adapters
import app.graphql.CustomScalarAdapters
import app.graphql.JsonReader
import app.graphql.JsonWriter
import app.graphql.missingField

object PaymentInstructionRefAdapter : Adapter<SetUpDirectDebitInstructionMutation.PaymentInstruction> {
  /**
   * Both keys are required and are read with the non-null StringAdapter.
   */
  private val responseKeys = listOf("id", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetUpDirectDebitInstructionMutation.PaymentInstruction {
    var _id: String? = null
    var _typename: String? = null

    while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run in this order, so when both fields are absent "id" is reported first.
    if (_id == null) {
      missingField(reader, "id")
    }
    if (_typename == null) {
      missingField(reader, "__typename")
    }

    return SetUpDirectDebitInstructionMutation.PaymentInstruction(
        id = _id,
        typename = _typename
    )
  }

  /**
   * Writes the same two keys in the same order as responseKeys, nulls never expected.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetUpDirectDebitInstructionMutation.PaymentInstruction) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
  }
}
