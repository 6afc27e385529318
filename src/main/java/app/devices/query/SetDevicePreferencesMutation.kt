package app.devices.query

import app.energy2.DayOfWeek
import app.energy2.FloatScalar
import app.energy2.IdScalar
import app.energy2.PreferencesModeChoice
import app.energy2.PreferencesTargetType
import app.energy2.PreferencesUnitChoice
import app.energy2.SetupState
import app.energy2.FentaNiaDevicePreferenceScheduleSchema
import app.energy2.FentaNiaDevicePreferencesInterfaceSchema
import app.energy2.MutationSchema
import app.energy2.StringScalar
import app.energy2.TimeScalar

/**
 * Selections for setDevicePreferences, returning the device id, __typename and its preferences
 * with their schedules.
 */
object SetDevicePreferencesMutation {
    private val scheduleSelections: List<M4.z_2>
    private val preferencesSelections: List<M4.z_2>
    private val devicePreferencesSelections: List<M4.z_2>
    private val mutationSelections: List<M4.z_2>

    /**
     * Each list must be assigned before the one that nests it: schedules go into preferences,
     * preferences into the device, and the device into the mutation field.
     */
    init {
        // One companion reference serves both min and max.
        val floatScalar = FloatScalar.Companion
        SetDevicePreferencesMutation.scheduleSelections = listOf(M4.t.a_2("dayOfWeek", M4.v_2.b(DayOfWeek.Companion.getType())).c(), M4.t.a_2("time", M4.v_2.b(TimeScalar.Companion.getType())).c(), M4.t.a_2("min", floatScalar.getType()).c(), M4.t.a_2("max", M4.v_2.b(floatScalar.getType())).c())
        SetDevicePreferencesMutation.preferencesSelections = listOf(M4.t.a_2("targetType", M4.v_2.b(PreferencesTargetType.Companion.getType())).c(), M4.t.a_2("unit", M4.v_2.b(PreferencesUnitChoice.Companion.getType())).c(), M4.t.a_2("mode", M4.v_2.b(PreferencesModeChoice.Companion.getType())).c(), M4.t.a_2("schedules", M4.v_2.a(FentaNiaDevicePreferenceScheduleSchema.Companion.getSchema())).e(SetDevicePreferencesMutation.scheduleSelections).c())
        // __typename is requested beside id and preferences so the concrete device type comes back
        // with the result.
        SetDevicePreferencesMutation.devicePreferencesSelections = listOf(M4.t.a_2("id", M4.v_2.b(IdScalar.Companion.getType())).c(), M4.t.a_2("__typename", M4.v_2.b(StringScalar.Companion.getType())).c(), M4.t.a_2("preferences", FentaNiaDevicePreferencesInterfaceSchema.Companion.getType()).e(SetDevicePreferencesMutation.preferencesSelections).c())
        SetDevicePreferencesMutation.mutationSelections = listOf(M4.t.a_2("setDevicePreferences", SetupState.Companion.getSchema()).b(listOf(M4.p_2.a_2(MutationSchema.Companion.getSetDevicePreferencesInput()).b(M4.B_2("input")).a())).e(SetDevicePreferencesMutation.devicePreferencesSelections).c())
    }

    fun getMutationSelections(): List<M4.z_2> {
        return SetDevicePreferencesMutation.mutationSelections
    }
}
