package app.heatpump.schedule.mapper

/** The schedule picker the preferences view models use; see [schedule.PreferencesScheduleMapper]. */
typealias PreferencesScheduleMapper = schedule.PreferencesScheduleMapper
