/*
 * Holds one measured energy reading over a start and end date, with its amount and measure unit.
 */
package app.consumption

import app.datetime.CalendarDate
import app.units.MeasureUnit2

data class EnergyConsumptionDataPoint(
    override val startAt: CalendarDate,
    override val endAt: CalendarDate,
    val consumption: Double,
    val unit: MeasureUnit2,
) : TimedDataPoint
