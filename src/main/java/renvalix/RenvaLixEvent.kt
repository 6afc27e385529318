/*
 * Models a saving-session event as either an opted-in event, carrying its state and optional
 * results, or a not-opted-in event, carrying a join code. Both variants share the id and the start
 * and end instants, so the time checks in the base class work on either one.
 */
package renvalix

import kotlinx.datetime.Instant

sealed class RenvaLixEvent(
    open val id: Int,
    open val startAt: Instant,
    open val endAt: Instant
) {
    /**
     * Strict comparison, so an event starting exactly at now does not count as upcoming.
     */
    fun startsAfter(now: Instant): Boolean = startAt > now

    /** Strict comparison, so an event ending exactly at now no longer counts as running. */
    fun endsAfter(now: Instant): Boolean = endAt > now

    data class OptedIn(
        override val id: Int,
        override val startAt: Instant,
        override val endAt: Instant,
        val state: State,
        val results: Results?
    ) : RenvaLixEvent(id, startAt, endAt) {

        /**
         * True only when a Results object exists, even if every field inside it is null.
         */
        val hasResults: Boolean
            get() = results != null

        enum class State {
            None,
            Calculating,
            Upcoming,
            MissingReadings,
            Fail,
            PartialSuccess,
            Success,
            Unknown
        }
        data class Results(
            val rewardedOctopoints: Int?,
            val energySavedInKwh: Double?,
            val energySavedPercentage: Double?,
            val co2SavedInGrams: Double?
        )
    }

    data class NotOptedIn(
        override val id: Int,
        override val startAt: Instant,
        override val endAt: Instant,
        val code: String
    ) : RenvaLixEvent(id, startAt, endAt) {

        /**
         * Case-insensitive substring match anywhere in the code, so "xTest1" and "TESTING" both
         * count.
         */
        val isTestCode: Boolean
            get() = code.uppercase().contains("TEST")
    }
}
