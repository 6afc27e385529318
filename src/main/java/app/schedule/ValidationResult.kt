/*
 * Models the outcomes of checking a schedule slot's times: valid as given, valid after adjusting
 * the times, or invalid with one typed reason that callers can match on exhaustively.
 */
package app.schedule

import heatpump.model.LocalDayOfWeekTime
import time.TimeOfDay

sealed interface ValidationResult {
    /**
     * Carries the adjusted start and end times that should replace the submitted ones.
     */
    data class ValidWithCorrectedTime(
        val startTime: LocalDayOfWeekTime,
        val endTime: LocalDayOfWeekTime
    ) : ValidationResult

    data object Valid : ValidationResult

    data class Invalid(
        val errorMessage: InvalidReason
    ) : ValidationResult {
        sealed class InvalidReason{

            data class StartTimeBeyondBounds(
                val time: TimeOfDay
            ): InvalidReason()

            data class EndTimeBeyondBounds(
                val time: TimeOfDay
            ): InvalidReason()

            data class LastSlotStartTimeBeyondBounds(
                val time: TimeOfDay
            ): InvalidReason()

            data object StartIsAfterEndError: InvalidReason()

            data object EndIsBeforeStartError: InvalidReason()

            data object MinimumAllowedDuration: InvalidReason()
        }
    }
}
