package app.timeperiod

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/**
 * The windows of live usage the app can show, each ending now.
 */
enum class UsagePeriod(val duration: Duration) {
    LastFiveMinutes(5.minutes),
    LastThirtyMinutes(30.minutes);

    val durationMillis: Long get() = duration.inWholeMilliseconds
}
