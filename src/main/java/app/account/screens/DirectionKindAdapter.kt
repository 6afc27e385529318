package app.account.screens

import app.banking.MaximumRefundReasonChoices
import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter

public object DirectionKindAdapter : Adapter<MaximumRefundReasonChoices> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MaximumRefundReasonChoices {
    // A null token throws, and matching uses the raw value, not the enum's Kotlin name.
    val rawValue = reader.nextString()!!
    return MaximumRefundReasonChoices.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MaximumRefundReasonChoices,
  ) {
    // Emits the same raw value that fromJson expects back.
    writer.value(value.rawValue)
  }
}
