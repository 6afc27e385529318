package app.account.screens

import app.banking.PaymentFrequencyOptions
import M4.Adapter
import M4.CustomScalarAdapters
import Q4.JsonReader
import Q4.JsonWriter

public object ScopeKindAdapter : Adapter<PaymentFrequencyOptions> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentFrequencyOptions {
    // A null token throws, and the string is looked up by raw value, not by Kotlin name.
    val rawValue = reader.nextString()!!
    return PaymentFrequencyOptions.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaymentFrequencyOptions,
  ) {
    // Writes the raw value so output matches what fromJson reads.
    writer.value(value.rawValue)
  }
}
