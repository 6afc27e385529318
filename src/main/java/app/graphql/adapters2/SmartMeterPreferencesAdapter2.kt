/*
 * Converts the update result of UpdateSmartMeterDataPreferenceMutation between JSON and
 * UpdateSmartMeterDataPreferences. The result is an optional preferencesUpdated boolean plus the
 * resulting preferences object. The nested object goes through ReadingFrequencyAdapter, wrapped so
 * that the object is opened and closed around it and a null is accepted.
 */
package app.graphql.adapters2

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import account.tariffcodes.UpdateSmartMeterDataPreferenceMutation.SmartMeterDataPreferences
import account.tariffcodes.UpdateSmartMeterDataPreferenceMutation.UpdateSmartMeterDataPreferences

internal object SmartMeterPreferencesAdapter2 : Adapter<UpdateSmartMeterDataPreferences> {
  private val RESPONSE_NAMES = listOf("preferencesUpdated", "smartMeterDataPreferences")

  /**
   * Both fields are optional. The keys may arrive in either order, because selectName returns the
   * index of each one, and a missing key simply leaves its variable null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateSmartMeterDataPreferences {
    var preferencesUpdated: Boolean? = null
    var smartMeterDataPreferences: SmartMeterDataPreferences? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> preferencesUpdated = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> smartMeterDataPreferences = ReadingFrequencyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return UpdateSmartMeterDataPreferences(
            preferencesUpdated = preferencesUpdated,
            smartMeterDataPreferences = smartMeterDataPreferences
    )
  }

  /**
   * Both keys are always written, with null for absent values. So if a key was missing in the
   * parsed JSON, it appears as null when the object is written back.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateSmartMeterDataPreferences) {
    writer.name("preferencesUpdated")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.preferencesUpdated)
    writer.name("smartMeterDataPreferences")
    ReadingFrequencyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.smartMeterDataPreferences)
  }
}
