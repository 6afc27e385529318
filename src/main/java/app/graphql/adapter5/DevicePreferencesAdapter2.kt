package app.graphql.adapter5

import app.adapters2.ScheduleTypeAdapter
import app.adapters2.StringValueAdapterL
import app.adapters2.TemperatureUnitAdapter
import app.energy2.PreferencesModeChoice
import app.energy2.PreferencesTargetType
import app.energy2.PreferencesUnitChoice
import app.flex.graphql.SetFentaNiaDevicePreferencesMutation

/**
 * Preferences inside the mutation result. targetType, unit and mode are required, while schedules
 * may be absent.
 */
object DevicePreferencesAdapter2 : M4.a_2<SetFentaNiaDevicePreferencesMutation.Preferences> {
    /**
     * Each index here is the case number in b, so keep both in step.
     */
    private val RESPONSE_KEYS = listOf("targetType", "unit", "mode", "schedules")

    override fun b(reader: Q4.f_2, customScalarAdapters: M4.C_2): SetFentaNiaDevicePreferencesMutation.Preferences {
        var targetType: PreferencesTargetType? = null
        var unit: PreferencesUnitChoice? = null
        var mode: PreferencesModeChoice? = null
        var schedules: List<SetFentaNiaDevicePreferencesMutation.Schedule?>? = null

        while (true) {
            when (reader.c3(RESPONSE_KEYS)) {
                0 -> targetType = ScheduleTypeAdapter.instance.b(reader, customScalarAdapters)
                1 -> unit = TemperatureUnitAdapter.instance.b(reader, customScalarAdapters)
                2 -> mode = StringValueAdapterL.b(reader, customScalarAdapters)
                // Per its declared type, the schedules list may be absent and may hold null
                // entries. Each entry is read by PreferenceScheduleAdapter.
                3 -> schedules = M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(PreferenceScheduleAdapter, false)))).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // These checks run only after the loop, so a key that comes late in the response still
        // counts.
        if (targetType == null) { M4.f_2.a(reader, "targetType") }
        if (unit == null) { M4.f_2.a(reader, "unit") }
        if (mode == null) { M4.f_2.a(reader, "mode") }

        return SetFentaNiaDevicePreferencesMutation.Preferences(targetType, unit, mode, schedules)
    }

    override fun a(writer: Q4.g_2, customScalarAdapters: M4.C_2, value: SetFentaNiaDevicePreferencesMutation.Preferences) {
        writer.N("targetType")
        ScheduleTypeAdapter.instance.a(writer, customScalarAdapters, value.targetType)

        writer.N("unit")
        TemperatureUnitAdapter.instance.a(writer, customScalarAdapters, value.unit)

        writer.N("mode")
        StringValueAdapterL.a(writer, customScalarAdapters, value.mode)

        writer.N("schedules")
        M4.b_2.b(M4.b_2.a(M4.b_2.b(M4.b_2.d(PreferenceScheduleAdapter, false)))).a(writer, customScalarAdapters, value.schedules)
    }
}
