/*
 * Lists the inputs that drive period selection: a new live window, a new period type, a changed or
 * confirmed calendar period, and a new start date with its period type.
 */
package app.timeperiod

import dm.CalendarDate

sealed interface SelectionEvent {
    class WindowChanged(val window: UsagePeriod) : SelectionEvent
    class SelectionChanged(val newSelection: PeriodType) : SelectionEvent
    class CurrentSelectionChanged(val currentSelection: CalendarPeriodType) : SelectionEvent
    class CurrentSelectionConfirmed(val currentSelection: CalendarPeriodType) : SelectionEvent
    class StartSelectionChanged(
        val start: CalendarDate,
        val newSelection: CalendarPeriodType
    ) : SelectionEvent
}
