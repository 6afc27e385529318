package app.graphql.adapters2

import account.tariffcodes.UpdateSmartMeterDataPreferenceMutation.SmartMeterDataPreferences
import account.tariffcodes.UpdateSmartMeterDataPreferenceMutation.UpdateSmartMeterDataPreferences

internal object SmartMeterPreferencesAdapter2 : M4.a_2<UpdateSmartMeterDataPreferences> {
  private val RESPONSE_NAMES = listOf("preferencesUpdated", "smartMeterDataPreferences")

  /**
   * Neither field is checked after the loop, so either may come back null.
   */
  override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): UpdateSmartMeterDataPreferences {
    var preferencesUpdated: Boolean? = null
    var smartMeterDataPreferences: SmartMeterDataPreferences? = null
    while (true) {
      when (reader.c3(RESPONSE_NAMES)) {
        // preferencesUpdated uses l rather than the f used for enabled in ThermostatStatusAdapter,
        // and the writer uses l too.
        0 -> preferencesUpdated = M4.b_2.l.b(reader, customScalarAdapters)
        // The nested preferences are read by ReadingFrequencyAdapter, so a null readingFrequency
        // passes through.
        1 -> smartMeterDataPreferences = M4.b_2.b(M4.b_2.c(ReadingFrequencyAdapter,)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return UpdateSmartMeterDataPreferences(
            preferencesUpdated = preferencesUpdated,
            smartMeterDataPreferences = smartMeterDataPreferences
    )
  }

  override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: UpdateSmartMeterDataPreferences) {
    writer.N("preferencesUpdated")
    M4.b_2.l.a(writer, customScalarAdapters, value.preferencesUpdated)
    writer.N("smartMeterDataPreferences")
    M4.b_2.b(M4.b_2.c(ReadingFrequencyAdapter,)).a(writer, customScalarAdapters, value.smartMeterDataPreferences)
  }
}
