package app.heatpump.apollo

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
import L4.b_2
import M4.e_2
import kotlin.time.Instant
import S4.j_2
import S4.e
import S4.y
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds Apollo queries for heat pump performance. Each observe method reads with CacheOnly, and
 * its matching refresh method sends the same query with NetworkOnly. Keep the query arguments
 * identical in each pair.
 */
internal class HeatpumpPerformanceService(
    private val client: b_2,
    private val logger: AppLogger,
) : PerformanceRepository {
    override fun observePerformance(
        euid: String,
        startAt: Instant,
        endAt: Instant,
        timezone: TimeZone,
    ): Flow<HeatpumpTimeRangedPerformance?> {
        // The flow only maps what the CacheOnly source yields. refreshPerformance must be called
        // with the same euid, startAt and endAt to issue the same query over the network.
        return TimeRangedPerformanceFlow(
            client.n0(
                TimeRangedPerformanceQuery(euid, startAt, endAt),
            ).e(j_2.CacheOnly).y(),
            this,
        )
    }

    override suspend fun refreshPerformance(
        euid: String,
        startAt: Instant,
        endAt: Instant,
        timezone: TimeZone,
    ) {
        client.n0(
            TimeRangedPerformanceQuery(euid, startAt, endAt),
        ).e(j_2.NetworkOnly).await()
    }

    override fun observePerformanceGroups(
        euid: String,
        startAt: Instant,
        endAt: Instant,
        timezone: TimeZone,
        performanceGrouping: PerformanceGrouping,
    ): Flow<List<HeatpumpTimeSeriesPerformanceNode>> {
        // The grouping is passed twice. Once as the query resolution, and once to the flow, where
        // it decides whether outdoor temperature is kept.
        return TimeSeriesPerformanceFlow(
            client.n0(
                OctoHeatPumpTimeSeriesPerformanceQuery(
                    euid,
                    startAt,
                    endAt,
                    HeatpumpPerformanceMappers.toResolution(performanceGrouping),
                ),
            ).e(j_2.CacheOnly).y(),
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
        client.n0(
            OctoHeatPumpTimeSeriesPerformanceQuery(
                euid,
                startAt,
                endAt,
                HeatpumpPerformanceMappers.toResolution(performanceGrouping),
            ),
        ).e(j_2.NetworkOnly).await()
    }

    /**
     * Sends the same HeatPumpPerformanceQuery(euid) that observeDeviceSettings reads with
     * CacheOnly.
     */
    override suspend fun refreshDevice(euid: String) {
        client.n0(
            HeatPumpPerformanceQuery(euid),
        ).e(j_2.NetworkOnly).await()
    }

    override fun observeDeviceSettings(euid: String): Flow<HeatpumpLifetimePerformanceData?> {
        return LifetimePerformanceFlow(
            client.n0(
                HeatPumpPerformanceQuery(euid),
            ).e(j_2.CacheOnly).y(),
            this,
        )
    }

    /**
     * Each collect collects the source again and emits one mapped value per response. The value is
     * null when the response has no lifetime performance.
     */
    private class LifetimePerformanceFlow(
        private val source: Flow<e_2<HeatPumpPerformanceQuery.Data>>,
        private val service: HeatpumpPerformanceService,
    ) : Flow<HeatpumpLifetimePerformanceData?> {
        override suspend fun collect(collector: FlowCollector<HeatpumpLifetimePerformanceData?>) {
            source.collect { response ->
                collector.emit(
                    HeatpumpPerformanceMappers.toLifetimePerformance(
                        response.a().octoHeatPumpLifetimePerformance,
                        service.logger,
                    ),
                )
            }
        }
    }

    private class TimeRangedPerformanceFlow(
        private val source: Flow<e_2<TimeRangedPerformanceQuery.Data>>,
        private val service: HeatpumpPerformanceService,
    ) : Flow<HeatpumpTimeRangedPerformance?> {
        override suspend fun collect(collector: FlowCollector<HeatpumpTimeRangedPerformance?>) {
            source.collect { response ->
                collector.emit(
                    HeatpumpPerformanceMappers.toTimeRangedPerformance(
                        response.a().octoHeatPumpTimeRangedPerformance,
                        service.logger,
                    ),
                )
            }
        }
    }

    /**
     * Emits an empty list, not null, when a response has no performances.
     */
    private class TimeSeriesPerformanceFlow(
        private val source: Flow<e_2<OctoHeatPumpTimeSeriesPerformanceQuery.Data>>,
        private val performanceGrouping: PerformanceGrouping,
        private val service: HeatpumpPerformanceService,
    ) : Flow<List<HeatpumpTimeSeriesPerformanceNode>> {
        override suspend fun collect(
            collector: FlowCollector<List<HeatpumpTimeSeriesPerformanceNode>>,
        ) {
            source.collect { response ->
                collector.emit(
                    HeatpumpPerformanceMappers.toTimeSeriesPerformance(
                        response.a().copyPerformances,
                        performanceGrouping,
                        service.logger,
                    ),
                )
            }
        }
    }
}
