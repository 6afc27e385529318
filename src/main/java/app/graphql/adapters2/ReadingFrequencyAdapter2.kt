/*
 * Converts the smart meter data preferences object to and from SmartMeterDataPreferences. Its
 * single readingFrequency field is mapped to SmartMeterReadingFrequency by StringEnumAdapterH.
 * SmartMeterDataPreferencesAdapter calls this adapter for the nested object.
 */
package app.graphql.adapters2

import account.tariffcodes.MeterPreferenceQuery.SmartMeterDataPreferences
import app.energy.control.SmartMeterReadingFrequency
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import adapters4.StringEnumAdapterH

object ReadingFrequencyAdapter2 : Adapter<SmartMeterDataPreferences> {
  private val RESPONSE_NAMES: List<String> = listOf("readingFrequency")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SmartMeterDataPreferences {
    var readingFrequency: SmartMeterReadingFrequency? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() lets a JSON null through as null, and an absent key also leaves
        // readingFrequency null.
        0 -> readingFrequency =
          StringEnumAdapterH.nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return SmartMeterDataPreferences(readingFrequency = readingFrequency)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SmartMeterDataPreferences
  ) {
    writer.name("readingFrequency")
    // The same key and the same wrapper are used on write, so a null frequency becomes JSON null.
    StringEnumAdapterH.nullable().toJson(writer, customScalarAdapters, value.readingFrequency)
  }
}
