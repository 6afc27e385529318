package app.flex.ui

import app.charging.session.SessionSummary
import app.time.Instant
import kotlinx.datetime.LocalDate

/**
 * The charge history as the screen shows it: the sessions grouped by the day they started (newest
 * day first), the last session of the loaded pages, and the page info for loading more.
 */
data class ChargeHistoryUi(
    val groups: List<Group>,
    val lastSessionSummary: SessionSummary,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val startCursor: Instant?,
) {
    /** The sessions that started on [date]. */
    data class Group(
        val date: LocalDate,
        val sessions: List<SessionSummary>,
    )
}
