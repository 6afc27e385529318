/*
 * Contract for loading and watching heat pump performance for a device id. Suspend refresh calls
 * fetch the data, and observe calls return flows of it, covering a single time range, grouped time
 * series and lifetime totals.
 */
package heatpump.performance

import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.coroutines.flow.Flow

interface PerformanceRepository {
    suspend fun refreshPerformance(
        euid: String,
        startAt: Instant,
        endAt: Instant,
        timezone: TimeZone
    )

    /**
     * The grouping decides how the range is split into series nodes.
     */
    fun observeGroupedPerformance(
        euid: String,
        startAt: Instant,
        endAt: Instant,
        timezone: TimeZone,
        performanceGrouping: PerformanceGrouping,
    ): Flow<List<HeatpumpTimeSeriesPerformanceNode>>

    suspend fun refreshGroupedPerformance(
        euid: String,
        startAt: Instant,
        endAt: Instant,
        timezone: TimeZone,
        performanceGrouping: PerformanceGrouping,
    )

    suspend fun refreshLifetimePerformance(euid: String)

    fun observePerformance(
        euid: String,
        startAt: Instant,
        endAt: Instant,
        timezone: TimeZone
    ): Flow<HeatpumpTimeRangedPerformance>

    fun observeLifetimePerformance(
        euid: String
    ): Flow<HeatpumpLifetimePerformanceData>
}
