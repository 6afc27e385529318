/*
 * Supplies a default preference set whenever the settings are null, so callers always get a
 * non-null value.
 */
package galnovel

import app.fentania.FentaNiaPreferenceSettings
import time.TimeOfDay

fun FentaNiaPreferenceSettings?.orDefault(): FentaNiaPreferenceSettings {
    // A non-null receiver is returned unchanged; otherwise the window runs from 4:00 to 11:00 with
    // values 10.0 to 100.0.
    return this ?: FentaNiaPreferenceSettings(
        timeFrom = TimeOfDay(
            hour = 4,
            minute = 0,
        ),
        timeTo = TimeOfDay(
            hour = 11,
            minute = 0,
        ),
        timeStep = 30,
        min = 10.0,
        max = 100.0,
        step = 1.0,
    )
}
