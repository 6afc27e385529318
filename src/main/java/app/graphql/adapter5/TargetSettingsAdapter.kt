/*
 * Reads and writes the preferences object of a device in GetFentaNiaDevicePreferencesQuery: the
 * required target type, unit and mode, plus an optional list of schedule entries that
 * ScheduleEntryAdapter reads. DevicePreferencesAdapter calls this adapter for a device's
 * preferences field. fromJson accepts null entries in the JSON list but drops them before building
 * Preferences.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.adapters2.PreferencesModeChoiceAdapter
import app.adapters2.ScheduleTypeAdapter
import app.adapters2.TemperatureUnitAdapter
import app.energy2.PreferencesModeChoice
import app.energy2.PreferencesTargetType
import app.energy2.PreferencesUnitChoice
import app.flex.graphql.GetFentaNiaDevicePreferencesQuery.Preferences
import app.flex.graphql.GetFentaNiaDevicePreferencesQuery.Schedule
import app.graphql.api.Adapters

object TargetSettingsAdapter : Adapter<Preferences> {
    private val RESPONSE_NAMES = listOf("targetType", "unit", "mode", "schedules")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Preferences {
        var targetType: PreferencesTargetType? = null
        var unit: PreferencesUnitChoice? = null
        var mode: PreferencesModeChoice? = null
        var schedules: List<Schedule?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // targetType comes through ScheduleTypeAdapter and unit through
                // TemperatureUnitAdapter, which produce PreferencesTargetType and
                // PreferencesUnitChoice.
                0 -> targetType = ScheduleTypeAdapter.fromJson(reader, customScalarAdapters)
                1 -> unit = TemperatureUnitAdapter.fromJson(reader, customScalarAdapters)
                2 -> mode = PreferencesModeChoiceAdapter.fromJson(reader, customScalarAdapters)
                // Both the list and its elements are nullable here. A JSON null for schedules
                // gives null, and a null element inside the array is accepted at this stage.
                3 -> schedules = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ScheduleEntryAdapter, false)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so any of the three enums missing fails the read, while schedules
        // has no such check.
        if (targetType == null) {
            missingField(reader, "targetType")
        }
        if (unit == null) {
            missingField(reader, "unit")
        }
        if (mode == null) {
            missingField(reader, "mode")
        }
        // filterNotNull drops the null entries, so a schedules array [entryA, null, entryB]
        // becomes a two-element list. A null or absent schedules stays null rather than becoming
        // empty.
        return Preferences(targetType, unit, mode, schedules?.filterNotNull())
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Preferences) {
        writer.name("targetType")
        ScheduleTypeAdapter.toJson(writer, customScalarAdapters, value.targetType)
        writer.name("unit")
        TemperatureUnitAdapter.toJson(writer, customScalarAdapters, value.unit)
        writer.name("mode")
        PreferencesModeChoiceAdapter.toJson(writer, customScalarAdapters, value.mode)
        writer.name("schedules")
        // The element adapter still accepts null on write, though a list built by fromJson holds
        // no nulls after the filter.
        Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(ScheduleEntryAdapter, false)))).toJson(writer, customScalarAdapters, value.schedules)
    }
}
