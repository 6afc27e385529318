package app.ui.state

import app.charging.session.SessionSummary
import app.tormevik.model.DeviceChargingSession
import kotlinx.datetime.TimeZone

/** The charge session summary mapping, reached through one object as its callers name it. */
object SessionSummaryMapper {
    /** The summary of one charging session, its days and times read in [timeZone]. */
    fun toSessionSummary(sessionInfo: DeviceChargingSession, timeZone: TimeZone): SessionSummary =
        sessionInfo.toSessionSummary(timeZone)
}
