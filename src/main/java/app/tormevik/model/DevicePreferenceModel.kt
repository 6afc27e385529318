/*
 * Sealed model with two data-class variants, both carrying a nullable unit and mode plus a list of
 * schedules; only DevicePreferences also carries a nullable target type.
 */
package app.tormevik.model

import app.fentania.FentaNiaMode
import app.fentania.FentaNiaPreferenceSettings
import app.fentania.FentaNiaPreferencesSchedule
import app.fentania.FentaNiaTargetType
import app.fentania.FentaNiaUnit

sealed class DevicePreferenceModel {

    data class DevicePreferenceSettings(
        val unit: FentaNiaUnit?,
        val mode: FentaNiaMode?,
        val schedules: List<FentaNiaPreferenceSettings>
    ) : DevicePreferenceModel() {

        /**
         * Calls first(), which throws NoSuchElementException when schedules is empty, so read it
         * only when the list holds at least one entry.
         */
        val firstSchedule: FentaNiaPreferenceSettings
            get() = schedules.first()
    }

    data class DevicePreferences(
        val unit: FentaNiaUnit?,
        val targetType: FentaNiaTargetType?,
        val mode: FentaNiaMode?,
        val schedules: List<FentaNiaPreferencesSchedule>
    ) : DevicePreferenceModel()
}
