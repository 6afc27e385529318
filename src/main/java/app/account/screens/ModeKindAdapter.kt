package app.account.screens

import app.banking.PaymentScheduleReason
import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter

public object ModeKindAdapter : Adapter<PaymentScheduleReason> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentScheduleReason {
    // A null token throws, and the string is matched against raw values, not Kotlin names.
    val rawValue = reader.nextString()!!
    return PaymentScheduleReason.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaymentScheduleReason,
  ) {
    // Writes the raw value so it round-trips through fromJson.
    writer.value(value.rawValue)
  }
}
