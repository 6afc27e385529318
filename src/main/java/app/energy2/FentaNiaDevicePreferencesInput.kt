package app.energy2

/**
 * Input holding the preferences for a FentaNia device.
 */
data class FentaNiaDevicePreferencesInput(
    val deviceId: String,
    val mode: PreferencesModeChoice,
    val unit: PreferencesUnitChoice,
    val schedules: List<PreferencesScheduleInput>,
)
