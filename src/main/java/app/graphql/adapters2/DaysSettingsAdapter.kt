/*
 * Maps a heat pump schedule object, made of a days string and a settings list, to and from
 * OctoHeatPumpGetConfigurationQuery.Schedule. Each settings entry is parsed by
 * ScheduleEntryAdapter. Both fields are optional and stay null when their key is absent.
 */
package app.graphql.adapters2

import account.tariffcodes.OctoHeatPumpGetConfigurationQuery
import account.tariffcodes.OctoHeatPumpGetConfigurationQuery.Setting
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object DaysSettingsAdapter : Adapter<OctoHeatPumpGetConfigurationQuery.Schedule> {
  private val RESPONSE_NAMES: List<String> = listOf("days", "settings")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): OctoHeatPumpGetConfigurationQuery.Schedule {
    var days: String? = null
    var settings: List<Setting?>? = null
    // selectName returns 0 or 1 for the listed keys in any order, and any other result ends the
    // loop once the object has no more matching keys.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> days = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> settings = ScheduleEntryAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Null entries in settings are removed before construction, so the result holds only parsed
    // entries, while a null or absent list stays null.
    return OctoHeatPumpGetConfigurationQuery.Schedule(
    days = days,
    settings = settings?.filterNotNull()
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OctoHeatPumpGetConfigurationQuery.Schedule
  ) {
    writer.name("days")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.days)
    writer.name("settings")
    // Null elements were dropped on read, so a round trip never writes null elements back into the
    // settings list.
    ScheduleEntryAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.settings)
  }
}
