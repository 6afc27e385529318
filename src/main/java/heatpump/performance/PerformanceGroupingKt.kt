/*
 * Maps the selected time view to a chart grouping and pads a time series with empty nodes so it
 * spans the selected period. toGrouping picks the grouping from the selection state, and fillGaps
 * uses that grouping's step unit to walk from the period start up to the first node and from one
 * step past the last node to the period end. The boundary pairs that rangeBySteps yields become
 * each padding node's start and end, with all readings null.
 */
package heatpump.performance

import app.datetime.rangeBySteps
import app.period.Period
import app.timeperiod.PeriodType
import app.timeperiod.SelectionState
import app.timeperiod.SolvoNixState
import kotlin.time.Instant
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus

internal fun SolvoNixState.toGrouping(): PerformanceGrouping {
    return this.performanceGrouping()
}

internal fun List<HeatpumpTimeSeriesPerformanceNode>.fillGaps(
    timePeriod: Period<LocalDate>,
    grouping: PerformanceGrouping,
): List<HeatpumpTimeSeriesPerformanceNode> = addGapNodes(this, timePeriod, grouping)

/**
 * Week and Month both step by one day, so a month view gets one padding node per missing day; Year
 * steps by calendar month.
 */
private fun PerformanceGrouping.dateTimeUnitInterval(): DateTimeUnit {
    return when (this) {
        PerformanceGrouping.Live -> DateTimeUnit.MINUTE
        PerformanceGrouping.Day -> DateTimeUnit.HOUR
        PerformanceGrouping.Week -> DateTimeUnit.DAY
        PerformanceGrouping.Month -> DateTimeUnit.DAY
        PerformanceGrouping.Year -> DateTimeUnit.MONTH
    }
}

private fun SolvoNixState.performanceGrouping(): PerformanceGrouping {
    return when (this) {
        is SelectionState.LiveSelectionState -> PerformanceGrouping.Live

        is SelectionState.TimeRangeSelectionState -> {
            when (this.selectedPeriodType) {
                PeriodType.DayPeriodType -> PerformanceGrouping.Day
                PeriodType.WeekPeriodType -> PerformanceGrouping.Week
                PeriodType.MonthPeriodType -> PerformanceGrouping.Month
                PeriodType.YearPeriodType -> PerformanceGrouping.Year
            }
        }

        is SelectionState.CustomSelectionState -> {
            // Custom selections have no grouping, so this throws IllegalStateException; callers
            // must pass only live or fixed period selections.
            error("SolvoNix should not be configured with Custom time range setup")
        }
    }
}

// Pads the series with empty nodes from the period start up to the first node
// and from after the last node up to the period end.
private fun addGapNodes(
    nodes: List<HeatpumpTimeSeriesPerformanceNode>,
    timePeriod: Period<LocalDate>,
    grouping: PerformanceGrouping,
): List<HeatpumpTimeSeriesPerformanceNode> {
    val interval = grouping.dateTimeUnitInterval()
    // Period dates become instants at UTC midnight, so padding boundaries do not follow the device
    // time zone.
    val zoneId = TimeZone.UTC

    // With no nodes there is nothing to lead up to, so only the trailing walk covers the period.
    val leading = if (nodes.isNotEmpty()) {
        val target = timePeriod.start.atStartOfDayIn(zoneId)
        // The earliest startAt is used, so leading padding stops at the first real node whatever
        // the list order.
        val edge   = nodes.minOf { it.startAt }
        rangeBySteps(target, edge, interval, zoneId)
            .map { (start, end) -> createNode(start, end) }
    } else emptyList()

    val target     = timePeriod.start.atStartOfDayIn(zoneId)
    // With nodes, the trailing walk begins one step after the latest startAt so that node is not
    // repeated; with none, it begins at the period start with a zero step. Example: Day grouping
    // with the last node at 14:00 UTC starts trailing padding at 15:00.
    val walkLength = if (nodes.isEmpty()) 0 else 1
    val     edge = nodes.maxOfOrNull { it.startAt } ?: target

    val trailing = rangeBySteps(edge.plus(walkLength, interval, zoneId),
                                timePeriod.end.atStartOfDayIn(zoneId),
                                   interval,
                                         zoneId).map { (start, end) ->
            createNode(start, end)
        }
    // Input nodes are kept as given between the leading and trailing padding; they are not sorted
    // here.
    return (leading + nodes + trailing).toList()
}

private fun createNode(start: Instant, end: Instant) : HeatpumpTimeSeriesPerformanceNode{
    return HeatpumpTimeSeriesPerformanceNode(startAt = start,
        endAt = end,
        energyInput = null,
        energyOutput = null,
        outdoorTemperature = null)
}
