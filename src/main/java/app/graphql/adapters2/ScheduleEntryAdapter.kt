/*
 * Decodes one heat pump schedule setting (a start time, an action string, a setpoint in Celsius
 * and a zone state) and encodes it back in the same key order. The start time goes through
 * LocalTimeAdapter into TimeOfDay, and the zone state goes through SimpleEnumAdapter into
 * ZoneActivationState. Every field is nullable. DaysSettingsAdapter calls this adapter for each
 * entry of a schedule's settings list.
 */
package app.graphql.adapters2

import account.tariffcodes.OctoHeatPumpGetConfigurationQuery.Setting
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import app.energy.control.ZoneActivationState
import adapters4.SimpleEnumAdapter
import datetime.TimeOfDay
import app.time.LocalTimeAdapter

object ScheduleEntryAdapter : Adapter<Setting> {
  /**
   * selectName returns indices in the order of this list, so cases 0 to 3 in fromJson must stay
   * aligned with it.
   */
  private val RESPONSE_NAMES: List<String> = listOf("startTime", "action", "setpointInCelsius",
      "zoneState")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Setting {
    var startTime: TimeOfDay? = null
    var action: String? = null
    var setpointInCelsius: Double? = null
    var zoneState: ZoneActivationState? = null
    // Keys may arrive in any order, and any key not sent stays null. For example, {"startTime":
    // ..., "setpointInCelsius": 21.5} gives a Setting whose action and zoneState are null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> startTime = LocalTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
        1 -> action = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> setpointInCelsius =
          NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        3 -> zoneState = SimpleEnumAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Setting(
        startTime = startTime,
        action = action,
        setpointInCelsius = setpointInCelsius,
        zoneState = zoneState
    )
  }

  /**
   * All four keys are written, with null values written as JSON null. No braces are written here;
   * obj() at the call site adds them.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Setting) {
    writer.name("startTime")
    LocalTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.startTime)
    writer.name("action")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.action)
    writer.name("setpointInCelsius")
    NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.setpointInCelsius)
    writer.name("zoneState")
    SimpleEnumAdapter.nullable().toJson(writer, customScalarAdapters, value.zoneState)
  }
}
