/*
 * Holds a cost for a start and end date, with no usage amount or unit alongside it.
 */
package app.consumption

import app.datetime.CalendarDate
import usage.Cost

data class ImpreciseCostConsumptionDataPoint(
    override val startAt: CalendarDate,
    override val endAt: CalendarDate,
    val cost: Cost,
) : TimedDataPoint
