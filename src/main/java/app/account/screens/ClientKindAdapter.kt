package app.account.screens

import app.banking.PaymentInstructionOwnerType
import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter

public object ClientKindAdapter : Adapter<PaymentInstructionOwnerType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentInstructionOwnerType {
    // A null token throws, and the lookup goes by raw value rather than the enum's Kotlin name.
    val rawValue = reader.nextString()!!
    return PaymentInstructionOwnerType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaymentInstructionOwnerType,
  ) {
    // Writes the raw value, which OwnerInputAdapter relies on for ownerType.
    writer.value(value.rawValue)
  }
}
