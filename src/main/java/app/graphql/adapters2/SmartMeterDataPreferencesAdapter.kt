/*
 * Converts the data root of the meter preference query, which holds one optional
 * smartMeterDataPreferences object. The contents of that object are parsed by
 * ReadingFrequencyAdapter2.
 */
package app.graphql.adapters2

import account.tariffcodes.MeterPreferenceQuery.Data
import account.tariffcodes.MeterPreferenceQuery.SmartMeterDataPreferences
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object SmartMeterDataPreferencesAdapter : Adapter<Data> {
  private val RESPONSE_NAMES: List<String> = listOf("smartMeterDataPreferences")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var smartMeterDataPreferences: SmartMeterDataPreferences? = null
    // The loop stops when selectName finds no further listed key, and the preferences stay null if
    // the key never appears.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          // obj() reads the braces around the nested object before ReadingFrequencyAdapter2 reads
          // its fields, and nullable() maps a JSON null to null.
          smartMeterDataPreferences =
            ReadingFrequencyAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        else -> break@loop
      }
    }
    return Data(smartMeterDataPreferences = smartMeterDataPreferences)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data
  ) {
    writer.name("smartMeterDataPreferences")
    // This mirrors the read path: a null preferences value is written as JSON null under the same
    // key.
    ReadingFrequencyAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.smartMeterDataPreferences)
  }
}
