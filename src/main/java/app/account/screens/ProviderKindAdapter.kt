package app.account.screens

import app.banking.DirectDebitInstructionStatus
import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter

public object ProviderKindAdapter : Adapter<DirectDebitInstructionStatus> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DirectDebitInstructionStatus {
    // A null token throws here, and the string is matched by raw value, not the enum's Kotlin
    // name.
    val rawValue = reader.nextString()!!
    return DirectDebitInstructionStatus.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DirectDebitInstructionStatus,
  ) {
    // Writes the raw value, which is what fromJson matches on.
    writer.value(value.rawValue)
  }
}
