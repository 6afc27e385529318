package app.schedule

import kotlinx.datetime.DayOfWeek

/**
 * State machine for multi-day schedule copy operations.
 */
sealed interface CopyState {
    /** Not in copy mode */
    data object Idle : CopyState

    /** States while in copy mode */
    sealed interface CopyStateVariant : CopyState

    /** In copy mode, user is selecting days to copy to */
    data class Active(
        val daysToCopyTo: Set<DayOfWeek> = emptySet()
    ) : CopyStateVariant

    /** Saving the copied schedule */
    data object Saving : CopyStateVariant
}
