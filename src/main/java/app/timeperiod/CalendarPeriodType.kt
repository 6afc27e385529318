/*
 * Base class for the Day, Week, Month and Year period objects.
 */
package app.timeperiod

sealed class CalendarPeriodType(sortOrder: Int) : PeriodType(sortOrder)
