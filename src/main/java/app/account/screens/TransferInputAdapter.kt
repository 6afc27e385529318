package app.account.screens

import app.banking.InitiateStandalonePaymentInput
import M4.Adapter
import M4.Adapters
import M4.CustomScalarAdapters
import M4.Optional
import Q4.JsonReader
import Q4.JsonWriter

/**
 * Serializes this input for requests only. accountNumber, amount and description are always
 * written, and the two Optional fields only when present.
 */
public object TransferInputAdapter : Adapter<InitiateStandalonePaymentInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InitiateStandalonePaymentInput {
    error("Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InitiateStandalonePaymentInput,
  ) {
    writer.name("accountNumber")
    Adapters.a.toJson(writer, customScalarAdapters, value.accountNumber)
    writer.name("amount")
    Adapters.b.toJson(writer, customScalarAdapters, value.amount)
    writer.name("description")
    Adapters.a.toJson(writer, customScalarAdapters, value.description)
    // Absent optional fields produce no key, so the request carries only what the caller set.
    if (value.collectionMethod is Optional.Present) {
      writer.name("collectionMethod")
      Adapters.e(Adapters.b(TypeEnumAdapter)).toJson(writer, customScalarAdapters,
          value.collectionMethod)
    }
    if (value.ledgerNumber is Optional.Present) {
      writer.name("ledgerNumber")
      Adapters.e(Adapters.i).toJson(writer, customScalarAdapters, value.ledgerNumber)
    }
  }
}
