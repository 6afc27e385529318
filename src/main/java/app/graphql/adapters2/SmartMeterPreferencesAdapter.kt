/*
 * Reads and writes the data of the smart meter data preference mutation. Its one field,
 * "updateSmartMeterDataPreferences", is delegated to SmartMeterPreferencesAdapter2 wrapped in
 * obj() and nullable(). That similarly named adapter handles the nested mutation result, while
 * this object handles only the top-level data around it.
 */
package app.graphql.adapters2

import account.tariffcodes.UpdateSmartMeterDataPreferenceMutation.Data
import account.tariffcodes.UpdateSmartMeterDataPreferenceMutation.UpdateSmartMeterDataPreferences
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/** Response adapter for the smart meter data preferences mutation data. */
object SmartMeterPreferencesAdapter : Adapter<Data> {
  /** Reads the updated smart meter data preferences. */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var updateSmartMeterDataPreferences: UpdateSmartMeterDataPreferences? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() consumes the nested object's braces. nullable() turns a JSON null into a null
        // result instead of an error.
        0 -> updateSmartMeterDataPreferences = SmartMeterPreferencesAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Data(
      updateSmartMeterDataPreferences = updateSmartMeterDataPreferences
    )
  }

  /** Writes the updated preferences back to JSON. */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
    writer.name("updateSmartMeterDataPreferences")
    // A null value is written as JSON null under the same name, so the key is always present in
    // the output.
    SmartMeterPreferencesAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.updateSmartMeterDataPreferences)
  }

  private val RESPONSE_NAMES = listOf("updateSmartMeterDataPreferences")
}
