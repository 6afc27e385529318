@file:OptIn(kotlin.time.ExperimentalTime::class)

package presentation

import kotlin.time.Instant

/**
 * A date the reading can be sent for, as the entry screen's date dropdown lists it.
 */
data class ReadingDateOption(val date: ReadingDate) {
    sealed class ReadingDate {
        /** A calendar date, shown formatted. */
        data class Exact(val instant: Instant) : ReadingDate()

        /** A day named by a label instead of a date. */
        data class Preset(val kind: Kind) : ReadingDate() {
            sealed class Kind {
                /** Today. */
                data object Primary : Kind()

                /** Yesterday. */
                data object Secondary : Kind()
            }
        }
    }
}
