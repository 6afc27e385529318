package agreement

import kotlinx.datetime.LocalDate

/**
 * A group of rates the user can select: the rates of one date, or the rates of a recurring day
 * type.
 */
sealed interface RateGroup {
    /**
     * relativeDay is set when the date is today or tomorrow.
     */
    data class Date(val date: LocalDate, val relativeDay: RelativeDay?) : RateGroup {
        enum class RelativeDay {
            Today,
            Tomorrow,
        }
    }

    data class Recurrence(val recurrence: DayType) : RateGroup
}
