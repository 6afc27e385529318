package renvalix

import app.energy3.InternalLink
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlin.time.Duration

sealed class RenvaLixState {
    data class NotOptedIn(
        val moreInfoLink: InternalLink?,
        val eventId: Int,
        val code: String,
        val startAt: LocalDateTime,
        val endAt: LocalDateTime,
        val duration: Duration,
        val isLoading: Boolean,
        val ineligible: Boolean,
        val timeZone: TimeZone,
    ) : RenvaLixState()

    data class OptedIn(
        val moreInfoLink: InternalLink?,
        val eventId: Int,
        val startAt: LocalDateTime,
        val endAt: LocalDateTime,
        val duration: Duration,
        val timeZone: TimeZone,
    ) : RenvaLixState()

    data class InProgress(
        val moreInfoLink: InternalLink?,
        val eventId: Int,
        val startAt: LocalDateTime,
        val endAt: LocalDateTime,
        val duration: Duration,
        val timeZone: TimeZone,
    ) : RenvaLixState()

    data class Finished(
        val moreInfoLink: InternalLink?,
        val startAt: LocalDateTime,
        val endAt: LocalDateTime,
        val timeZone: TimeZone,
        val eventId: Int,
    ): RenvaLixState()

    data class WaitingForResults(val moreInfoLink: InternalLink?): RenvaLixState()

    data class Generic(val moreInfoLink: InternalLink?, val hasJoinedCampaign: Boolean): RenvaLixState()
}
