package heatpump.performance

import Ol.h_2
import dm.J_2
import kotlinx.coroutines.flow.Flow

/**
 * Each refresh call has a matching observe call that takes the same euid and range arguments.
 */
interface PerformanceRepository {
    suspend fun refreshPerformance(
        euid: String,
        startAt: h_2,
        endAt: h_2,
        timezone: J_2
    )

    /**
     * Grouping splits the range into nodes, so this flow emits lists, not a single aggregate.
     */
    fun observeGroupedPerformance(
        euid: String,
        startAt: h_2,
        endAt: h_2,
        timezone: J_2,
        performanceGrouping: PerformanceGrouping,
    ): Flow<List<HeatpumpTimeSeriesPerformanceNode>>

    suspend fun refreshGroupedPerformance(
        euid: String,
        startAt: h_2,
        endAt: h_2,
        timezone: J_2,
        performanceGrouping: PerformanceGrouping,
    )

    suspend fun refreshLifetimePerformance(euid: String)

    fun observePerformance(
        euid: String,
        startAt: h_2,
        endAt: h_2,
        timezone: J_2
    ): Flow<HeatpumpTimeRangedPerformance>

    fun observeLifetimePerformance(
        euid: String
    ): Flow<HeatpumpLifetimePerformanceData>
}
