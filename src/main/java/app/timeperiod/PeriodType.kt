/*
 * Enumerates the selectable period kinds as singleton objects and orders them by a fixed sort
 * number, placing Live first and Custom last. Day through Year also extend CalendarPeriodType, and
 * toString gives each a short display name.
 */
package app.timeperiod

sealed class PeriodType(private val sortOrder: Int) : Comparable<PeriodType> {

    data object LivePeriodType : PeriodType(0) {
        override fun toString(): String = "Live"
    }

    data object DayPeriodType : CalendarPeriodType(1) {
        override fun toString(): String = "Day"
    }

    data object WeekPeriodType : CalendarPeriodType(2) {
        override fun toString(): String = "Week"
    }

    data object MonthPeriodType : CalendarPeriodType(3) {
        override fun toString(): String = "Month"
    }

    data object YearPeriodType : CalendarPeriodType(4) {
        override fun toString(): String = "Year"
    }

    data object CustomPeriodType : PeriodType(5) {
        override fun toString(): String = "Custom"
    }


    /**
     * Final so no subclass can change the ordering, which rests solely on the constructor sort
     * number.
     */
    final override fun compareTo(other: PeriodType): Int {
        return this.sortOrder.compareTo(other.sortOrder)
    }
}
