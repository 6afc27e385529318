package app.fentania.schedule

/** The schedule picker the preferences view models use; see [schedule.PreferencesScheduleMapper]. */
typealias PreferencesScheduleMapper = schedule.PreferencesScheduleMapper
