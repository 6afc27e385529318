/*
 * Converts the smartMeterDataPreferences object of UpdateSmartMeterDataPreferenceMutation between
 * JSON and SmartMeterDataPreferences. Its only field, readingFrequency, is a
 * SmartMeterReadingFrequency handled by SmartMeterReadingFrequencyAdapter.
 * SmartMeterPreferencesAdapter2 uses this adapter, wrapped in obj() and nullable(), for its second
 * field.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import account.tariffcodes.UpdateSmartMeterDataPreferenceMutation.SmartMeterDataPreferences
import adapters4.SmartMeterReadingFrequencyAdapter
import app.energy.control.SmartMeterReadingFrequency

internal object ReadingFrequencyAdapter : Adapter<SmartMeterDataPreferences> {
  private val RESPONSE_NAMES = listOf("readingFrequency")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SmartMeterDataPreferences {
    var readingFrequency: SmartMeterReadingFrequency? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // SmartMeterReadingFrequencyAdapter gets no obj() wrapper, so the value is read directly
        // at this key without opening an object. nullable() turns a JSON null into a null
        // readingFrequency.
        0 -> readingFrequency = SmartMeterReadingFrequencyAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SmartMeterDataPreferences(
            readingFrequency = readingFrequency
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SmartMeterDataPreferences) {
    writer.name("readingFrequency")
    SmartMeterReadingFrequencyAdapter.nullable().toJson(writer, customScalarAdapters, value.readingFrequency)
  }
}
