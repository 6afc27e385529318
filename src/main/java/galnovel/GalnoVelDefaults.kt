package galnovel

import app.fentania.FentaNiaPreferenceSettings
import time.TimeOfDay

/**
 * The defaults apply only when the receiver is null. Existing settings are returned unchanged, not
 * merged.
 */
fun FentaNiaPreferenceSettings?.orDefault(): FentaNiaPreferenceSettings {
    return this ?: FentaNiaPreferenceSettings(
        departureTime = TimeOfDay(
            hour = 4,
            minute = 0,
        ),
        bedtime = TimeOfDay(
            hour = 11,
            minute = 0,
        ),
        healthCheckMinsBeforeDeparture = 30,
        minChargePercentage = 10.0,
        maxChargePercentage = 100.0,
        chargeHealthPercentage = 1.0,
    )
}
