package app.account.screens

import app.banking.PaymentType
import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter

public object InstructionTypeAdapter : Adapter<PaymentType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentType {
    // A null token throws, and lookup is by raw value, not Kotlin name.
    val rawValue = reader.nextString()!!
    return PaymentType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaymentType,
  ) {
    // InstructionInputAdapter2 sends instructionType through this raw value.
    writer.value(value.rawValue)
  }
}
