/*
 * Translates the preferences object of the preferences mutation, made up of a target type, a unit,
 * a mode and an optional schedule list. Each single-value field goes through its own adapter. Each
 * schedule entry goes through PreferenceScheduleAdapter, wrapped as a nullable list of nullable
 * objects. fromJson accepts keys in any order, fails on a missing required field and drops null
 * schedule entries; toJson writes the four keys in a fixed order.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import app.adapters2.ScheduleTypeAdapter
import app.adapters2.StringValueAdapterL
import app.adapters2.TemperatureUnitAdapter
import app.energy2.PreferencesModeChoice
import app.energy2.PreferencesTargetType
import app.energy2.PreferencesUnitChoice
import app.flex.graphql.SetFentaNiaDevicePreferencesMutation

object DevicePreferencesAdapter2 : Adapter<SetFentaNiaDevicePreferencesMutation.Preferences> {
    private val RESPONSE_KEYS = listOf("targetType", "unit", "mode", "schedules")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetFentaNiaDevicePreferencesMutation.Preferences {
        var targetType: PreferencesTargetType? = null
        var unit: PreferencesUnitChoice? = null
        var mode: PreferencesModeChoice? = null
        var schedules: List<SetFentaNiaDevicePreferencesMutation.Schedule?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> targetType = ScheduleTypeAdapter.fromJson(reader, customScalarAdapters)
                1 -> unit = TemperatureUnitAdapter.fromJson(reader, customScalarAdapters)
                2 -> mode = StringValueAdapterL.fromJson(reader, customScalarAdapters)
                // Both the list itself and each entry may be JSON null, so both levels are wrapped
                // in nullable().
                3 -> schedules = ((PreferenceScheduleAdapter.obj().nullable()).list()).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws, so targetType, unit and mode are required. schedules may be absent,
        // in which case it stays null.
        if (targetType == null) { missingField(reader, "targetType") }
        if (unit == null) { missingField(reader, "unit") }
        if (mode == null) { missingField(reader, "mode") }

        // filterNotNull drops null entries, so [a, null, b] becomes [a, b]. A missing or null list
        // is passed on as null.
        return SetFentaNiaDevicePreferencesMutation.Preferences(targetType, unit, mode, schedules?.filterNotNull())
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetFentaNiaDevicePreferencesMutation.Preferences) {
        writer.name("targetType")
        ScheduleTypeAdapter.toJson(writer, customScalarAdapters, value.targetType)

        writer.name("unit")
        TemperatureUnitAdapter.toJson(writer, customScalarAdapters, value.unit)

        writer.name("mode")
        StringValueAdapterL.toJson(writer, customScalarAdapters, value.mode)

        // Writing uses the same wrapping, so a null list is written as JSON null.
        writer.name("schedules")
        ((PreferenceScheduleAdapter.obj().nullable()).list()).nullable().toJson(writer, customScalarAdapters, value.schedules)
    }
}
