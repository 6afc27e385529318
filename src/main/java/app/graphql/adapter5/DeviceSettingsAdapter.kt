/*
 * Reads and writes the preferenceSetting object nested inside a device of
 * GetFentaNiaDevicePreferenceSettingsQuery. mode is decoded by PreferencesModeChoiceAdapter and
 * unit by TemperatureUnitAdapter. scheduleSettings is a list whose elements are objects parsed by
 * ScheduleSettingsAdapter, and any element may be null. All three fields are required on read, and
 * toJson writes them in RESPONSE_NAMES order.
 */
package app.graphql.adapter5

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.adapters2.TemperatureUnitAdapter
import app.energy2.PreferencesModeChoice
import app.energy2.PreferencesUnitChoice
import app.flex.graphql.GetFentaNiaDevicePreferenceSettingsQuery
import app.adapters2.PreferencesModeChoiceAdapter
import app.graphql.api.Adapters

/**
 * Adapter for [GetFentaNiaDevicePreferenceSettingsQuery.PreferenceSetting]
 */
object DeviceSettingsAdapter : Adapter<GetFentaNiaDevicePreferenceSettingsQuery.PreferenceSetting> {

    /**
     * Index order maps to the when branches: mode is 0, unit is 1 and scheduleSettings is 2.
     */
    private val RESPONSE_NAMES = listOf("mode", "unit", "scheduleSettings")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetFentaNiaDevicePreferenceSettingsQuery.PreferenceSetting {
        var mode: PreferencesModeChoice? = null
        var unit: PreferencesUnitChoice? = null
        var scheduleSettings: List<GetFentaNiaDevicePreferenceSettingsQuery.ScheduleSetting?>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> mode = PreferencesModeChoiceAdapter.fromJson(reader, customScalarAdapters)
                1 -> unit = TemperatureUnitAdapter.fromJson(reader, customScalarAdapters)
                // Only the entries are wrapped in nullable, and null entries are kept: [s1, null]
                // stays a two-element list. An empty array is non-null and passes the required
                // check below.
                2 -> scheduleSettings =
                    Adapters.list(Adapters.nullable(Adapters.obj(ScheduleSettingsAdapter)))
                        .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Any field still null after the loop fails via missingField, so a partial settings object
        // never produces a PreferenceSetting.
        return GetFentaNiaDevicePreferenceSettingsQuery.PreferenceSetting(
            mode = mode ?: missingField(reader, "mode"),
            unit = unit ?: missingField(reader, "unit"),
            scheduleSettings = scheduleSettings ?: missingField(reader, "scheduleSettings")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetFentaNiaDevicePreferenceSettingsQuery.PreferenceSetting
    ) {
        writer.name("mode")
        PreferencesModeChoiceAdapter.toJson(writer, customScalarAdapters, value.mode)

        writer.name("unit")
        TemperatureUnitAdapter.toJson(writer, customScalarAdapters, value.unit)

        writer.name("scheduleSettings")
        Adapters
            .list(Adapters.nullable(Adapters.obj(ScheduleSettingsAdapter)))
            .toJson(writer, customScalarAdapters, value.scheduleSettings)
    }
}
