/*
 * Declares access to a heat pump's performance data by device euid. Time-ranged and grouped data
 * cover a start and end instant read in the given time zone. Each of these has a suspend refresh
 * that takes the same arguments, and the grouped form also takes a grouping. Lifetime data has its
 * own Flow and refreshDevice.
 */
package app.heatpump.apollo

import heatpump.performance.HeatpumpLifetimePerformanceData
import heatpump.performance.HeatpumpTimeRangedPerformance
import heatpump.performance.HeatpumpTimeSeriesPerformanceNode
import heatpump.performance.PerformanceGrouping
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.TimeZone
import kotlin.time.Instant

interface PerformanceRepository {
    /**
     * May emit null when there is no time-ranged performance for the range.
     */
    fun observePerformance(
        euid: String,
        startAt: Instant,
        endAt: Instant,
        timezone: TimeZone
    ): Flow<HeatpumpTimeRangedPerformance?>

    fun observeDeviceSettings(euid: String): Flow<HeatpumpLifetimePerformanceData?>

    suspend fun refreshPerformance(
        euid: String,
        startAt: Instant,
        endAt: Instant,
        timezone: TimeZone
    )

    suspend fun refreshDevice(euid: String)

    fun observePerformanceGroups(
        euid: String,
        startAt: Instant,
        endAt: Instant,
        timezone: TimeZone,
        performanceGrouping: PerformanceGrouping
    ): Flow<List<HeatpumpTimeSeriesPerformanceNode>>

    suspend fun refreshPerformanceGroups(
        euid: String,
        startAt: Instant,
        endAt: Instant,
        timezone: TimeZone,
        performanceGrouping: PerformanceGrouping
    )
}
