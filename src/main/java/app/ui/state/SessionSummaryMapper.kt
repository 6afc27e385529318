/*
 * Converts a charging session into a summary. Start and end become local times in the given zone,
 * the other fields are copied, and the session length is added as whole hours and minutes.
 */
package app.ui.state

import app.charging.session.SessionSummary
import app.tormevik.model.DeviceChargingSession
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Duration.Companion.hours

fun DeviceChargingSession.toSessionSummary(timeZone: TimeZone): SessionSummary =
    SessionSummary(
        start = start.toLocalDateTime(timeZone),
        end = end.toLocalDateTime(timeZone),
        energyAdded = energyAdded,
        cost = cost,
        duration = toDurationParts(),
        smartSession = smartSession,
        publicSession = publicSession
    )

// Splits the session length into whole hours and the remaining whole minutes
private fun DeviceChargingSession.toDurationParts(): SessionSummary.DurationParts {
    val duration = end - start
    val hours = duration.inWholeHours
    // Subtracting the whole hours first keeps minutes below 60: 2h 45m 30s gives 2 and 45, and the
    // seconds are dropped.
    val minutes = (duration - hours.hours).inWholeMinutes
    return SessionSummary.DurationParts(hours, minutes)
}
