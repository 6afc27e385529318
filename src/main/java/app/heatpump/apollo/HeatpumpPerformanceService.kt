/*
 * Provides heat-pump performance data as pairs of observe and refresh calls over the Apollo
 * normalized cache. Each observe method watches a query with CacheOnly, so it emits only cached
 * data and re-emits when that cache entry changes. The matching refresh method runs the same query
 * with NetworkOnly, and the response stored in the cache then reaches any active watcher. Refresh
 * must use the same arguments as observe for the watcher to see the new data. Three private Flow
 * wrappers map each raw response through HeatpumpPerformanceMappers, using the service's logger.
 */
package app.heatpump.apollo

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.cache.normalized.watch
import account.tariffcodes.HeatPumpPerformanceQuery
import account.tariffcodes.OctoHeatPumpTimeSeriesPerformanceQuery
import account.tariffcodes.TimeRangedPerformanceQuery
import apollo.errors.await
import app.logging.AppLogger
import kotlinx.datetime.TimeZone
import heatpump.performance.HeatpumpLifetimePerformanceData
import heatpump.performance.HeatpumpTimeRangedPerformance
import heatpump.performance.HeatpumpTimeSeriesPerformanceNode
import heatpump.performance.PerformanceGrouping
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class HeatpumpPerformanceService(
    private val client: ApolloClient,
    private val logger: AppLogger,
) : PerformanceRepository {
    override fun observePerformance(
        euid: String,
        startAt: Instant,
        endAt: Instant,
        timezone: TimeZone,
    ): Flow<HeatpumpTimeRangedPerformance?> {
        // Wraps the cache-only watch so each emission becomes a mapped
        // HeatpumpTimeRangedPerformance or null.
        return TimeRangedPerformanceFlow(
            client.query(
                TimeRangedPerformanceQuery(euid, startAt, endAt),
            ).fetchPolicy(FetchPolicy.CacheOnly).watch(),
            this,
        )
    }

    override suspend fun refreshPerformance(
        euid: String,
        startAt: Instant,
        endAt: Instant,
        timezone: TimeZone,
    ) {
        // The result is discarded; this call only fills the cache entry that observePerformance
        // watches, so the query and its variables must stay identical to that method's.
        client.query(
            TimeRangedPerformanceQuery(euid, startAt, endAt),
        ).fetchPolicy(FetchPolicy.NetworkOnly).await()
    }

    override fun observePerformanceGroups(
        euid: String,
        startAt: Instant,
        endAt: Instant,
        timezone: TimeZone,
        performanceGrouping: PerformanceGrouping,
    ): Flow<List<HeatpumpTimeSeriesPerformanceNode>> {
        // toResolution turns the grouping into the query's resolution variable, and the same
        // grouping is kept on the flow to decide whether outdoor temperature survives mapping.
        return TimeSeriesPerformanceFlow(
            client.query(
                OctoHeatPumpTimeSeriesPerformanceQuery(
                    euid,
                    startAt,
                    endAt,
                    HeatpumpPerformanceMappers.toResolution(performanceGrouping),
                ),
            ).fetchPolicy(FetchPolicy.CacheOnly).watch(),
            performanceGrouping = performanceGrouping,
            service = this,
        )
    }

    override suspend fun refreshPerformanceGroups(
        euid: String,
        startAt: Instant,
        endAt: Instant,
        timezone: TimeZone,
        performanceGrouping: PerformanceGrouping,
    ) {
        // This must build the same query as observePerformanceGroups, resolution included, or the
        // watcher reads a different cache entry.
        client.query(
            OctoHeatPumpTimeSeriesPerformanceQuery(
                euid,
                startAt,
                endAt,
                HeatpumpPerformanceMappers.toResolution(performanceGrouping),
            ),
        ).fetchPolicy(FetchPolicy.NetworkOnly).await()
    }

    /**
     * Refreshes the lifetime-performance query that observeDeviceSettings watches.
     */
    override suspend fun refreshDevice(euid: String) {
        client.query(
            HeatPumpPerformanceQuery(euid),
        ).fetchPolicy(FetchPolicy.NetworkOnly).await()
    }

    /**
     * Emits mapped lifetime performance data from the cached HeatPumpPerformanceQuery.
     */
    override fun observeDeviceSettings(euid: String): Flow<HeatpumpLifetimePerformanceData?> {
        return LifetimePerformanceFlow(
            client.query(
                HeatPumpPerformanceQuery(euid),
            ).fetchPolicy(FetchPolicy.CacheOnly).watch(),
            this,
        )
    }

    /**
     * A cold Flow implemented directly: each collect starts collecting the watched source and
     * emits one mapped value per response.
     */
    private class LifetimePerformanceFlow(
        private val source: Flow<ApolloResponse<HeatPumpPerformanceQuery.Data>>,
        private val service: HeatpumpPerformanceService,
    ) : Flow<HeatpumpLifetimePerformanceData?> {
        override suspend fun collect(collector: FlowCollector<HeatpumpLifetimePerformanceData?>) {
            // dataAssertNoErrors throws when the response carries errors or no data, so a failed
            // response ends collection with an exception instead of emitting null.
            source.collect { response ->
                collector.emit(
                    HeatpumpPerformanceMappers.toLifetimePerformance(
                        response.dataAssertNoErrors.octoHeatPumpLifetimePerformance,
                        service.logger,
                    ),
                )
            }
        }
    }

    private class TimeRangedPerformanceFlow(
        private val source: Flow<ApolloResponse<TimeRangedPerformanceQuery.Data>>,
        private val service: HeatpumpPerformanceService,
    ) : Flow<HeatpumpTimeRangedPerformance?> {
        override suspend fun collect(collector: FlowCollector<HeatpumpTimeRangedPerformance?>) {
            // Same mapping pattern as LifetimePerformanceFlow, applied to the time-ranged query.
            source.collect { response ->
                collector.emit(
                    HeatpumpPerformanceMappers.toTimeRangedPerformance(
                        response.dataAssertNoErrors.octoHeatPumpTimeRangedPerformance,
                        service.logger,
                    ),
                )
            }
        }
    }

    /**
     * Holds the grouping because the mapper needs it on every emission to decide whether to keep
     * outdoor temperature.
     */
    private class TimeSeriesPerformanceFlow(
        private val source: Flow<ApolloResponse<OctoHeatPumpTimeSeriesPerformanceQuery.Data>>,
        private val performanceGrouping: PerformanceGrouping,
        private val service: HeatpumpPerformanceService,
    ) : Flow<List<HeatpumpTimeSeriesPerformanceNode>> {
        override suspend fun collect(
            collector: FlowCollector<List<HeatpumpTimeSeriesPerformanceNode>>,
        ) {
            // The performance list comes from copyPerformances on the response data before it is
            // mapped into nodes.
            source.collect { response ->
                collector.emit(
                    HeatpumpPerformanceMappers.toTimeSeriesPerformance(
                        response.dataAssertNoErrors.copyPerformances(),
                        performanceGrouping,
                        service.logger,
                    ),
                )
            }
        }
    }
}
