package app.fentania.mapper

/** The mapper from a device's charging preferences to its schedule, under the name the factory module imports. */
typealias PreferencesScheduleMapper = schedule.PreferencesScheduleMapper
