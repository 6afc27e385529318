/*
 * Describes three shapes of selection state: a live window picked from available usage periods, a
 * stepped calendar range with flags for moving forward or back, and a custom range with a minimum
 * date and its own choice of calendar granularity. Each variant reports its selected PeriodType,
 * so callers can branch on selectedPeriodType without a type check, and each carries the period
 * types on offer.
 */
package app.timeperiod

import app.timeperiod.PeriodType.CustomPeriodType
import app.timeperiod.PeriodType.LivePeriodType
import dm.CalendarDate

sealed interface SelectionState {
    val availableTimePeriods: List<PeriodType>
    val selectedPeriodType: PeriodType

    data class LiveSelectionState(
        val range: UsagePeriod,
        val availableRanges: List<UsagePeriod>,
        override val availableTimePeriods: List<PeriodType>
    ) : SelectionState {

        /**
         * Declared in the body, not the constructor, so it is left out of data-class equals,
         * hashCode and copy; it is always LivePeriodType.
         */
        override val selectedPeriodType: LivePeriodType = LivePeriodType

        override fun toString(): String =
            "Live(range=$range, availableRanges=$availableRanges, availableTimePeriods=$availableTimePeriods)"
    }

    data class TimeRangeSelectionState(
        val range: SelectionRange,
        val canIncrement: Boolean,
        val canDecrement: Boolean,
        val selectedTimePeriod: CalendarPeriodType,
        override val availableTimePeriods: List<PeriodType>
    ) : SelectionState {
        /**
         * A getter over selectedTimePeriod, so the two can never disagree, and the type is
         * narrowed to CalendarPeriodType.
         */
        override val selectedPeriodType: CalendarPeriodType
            get() = selectedTimePeriod

        override fun toString(): String =
            "TimeRange(range=$range, canIncrement=$canIncrement, canDecrement=$canDecrement, " +
                "selectedTimePeriod=$selectedTimePeriod, availableTimePeriods=$availableTimePeriods)"
    }

    data class CustomSelectionState(
        val range: SelectionRange,
        val minimumDate: CalendarDate,
        val customSelection: CalendarPeriodType,
        val availableCustomSelections: List<PeriodType>,
        override val availableTimePeriods: List<PeriodType>
    ) : SelectionState {
        /**
         * Like the live variant, a constant body property excluded from equality; the calendar
         * granularity lives in customSelection instead.
         */
        override val selectedPeriodType: CustomPeriodType = CustomPeriodType

        override fun toString(): String =
            "Custom(range=$range, minimumDate=$minimumDate, customSelection=$customSelection, " +
                "availableCustomSelections=$availableCustomSelections, availableTimePeriods=$availableTimePeriods)"
    }
}
