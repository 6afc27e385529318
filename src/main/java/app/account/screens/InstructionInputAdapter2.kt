package app.account.screens

import app.banking.GetEmbeddedSecretForNewPaymentInstructionInput
import M4.Adapter
import M4.Adapters
import M4.CustomScalarAdapters
import M4.Optional
import Q4.JsonReader
import Q4.JsonWriter

/**
 * Serializes this input for requests only. accountNumber and instructionType are always written,
 * and ledgerNumber only when present.
 */
public object InstructionInputAdapter2 :
    Adapter<GetEmbeddedSecretForNewPaymentInstructionInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetEmbeddedSecretForNewPaymentInstructionInput {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetEmbeddedSecretForNewPaymentInstructionInput,
  ) {
    writer.name("accountNumber")
    Adapters.a.toJson(writer, customScalarAdapters, value.accountNumber)
    writer.name("instructionType")
    InstructionTypeAdapter.toJson(writer, customScalarAdapters, value.instructionType)
    // An absent ledgerNumber is expressed by leaving the key out, not by sending null.
    if (value.ledgerNumber is Optional.Present) {
      writer.name("ledgerNumber")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.ledgerNumber)
    }
  }
}
