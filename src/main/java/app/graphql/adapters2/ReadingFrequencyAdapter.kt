package app.graphql.adapters2

import account.tariffcodes.UpdateSmartMeterDataPreferenceMutation.SmartMeterDataPreferences
import adapters4.SmartMeterReadingFrequencyAdapter
import app.energy.control.SmartMeterReadingFrequency

internal object ReadingFrequencyAdapter : M4.a_2<SmartMeterDataPreferences> {
  private val RESPONSE_NAMES = listOf("readingFrequency")

  /**
   * No check follows the loop, so a response without readingFrequency gives preferences that hold
   * null.
   */
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): SmartMeterDataPreferences {
    var readingFrequency: SmartMeterReadingFrequency? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // SmartMeterReadingFrequencyAdapter is wrapped by b here and in a, so keep the two in
        // step.
        0 -> readingFrequency = M4.b_2.b(SmartMeterReadingFrequencyAdapter).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return SmartMeterDataPreferences(
            readingFrequency = readingFrequency
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: SmartMeterDataPreferences) {
    writer.N("readingFrequency")
    M4.b_2.b(SmartMeterReadingFrequencyAdapter).a(writer, customScalarAdapters, value.readingFrequency)
  }
}
