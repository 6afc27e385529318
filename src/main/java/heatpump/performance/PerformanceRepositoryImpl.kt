/*
 * Implements the performance repository by forwarding each call to the Apollo-backed performance
 * repository, but only when the selected kraken equals Market.GreatBritain. In any other case,
 * refresh calls do nothing and observe calls return an empty flow that completes without emitting.
 * Observed flows drop null emissions, so collectors only see loaded data.
 */
package heatpump.performance

import kotlin.time.Instant
import app.market.Market
import kotlinx.datetime.TimeZone
import app.heatpump.apollo.PerformanceRepository as HeatpumpPerformanceAppApolloPerformanceRepositorynt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import app.kraken.selection.KrakenSelectionRepository

// Performance data is only requested while the supported kraken is selected; otherwise nothing is fetched.
class PerformanceRepositoryImpl(
    private val performanceService: HeatpumpPerformanceAppApolloPerformanceRepositorynt,
    private val krakenSelectionRepository: KrakenSelectionRepository,
) : PerformanceRepository {
    /**
     * Read anew on every call, so a change of selection affects later calls but not flows that
     * were already returned.
     */
    private fun currentSelectionState() = krakenSelectionRepository.selectedKraken
    override suspend fun refreshPerformance(
        euid: String,
        startAt: Instant,
        endAt: Instant,
        timezone: TimeZone
    ) {
        // Skipped silently otherwise; the caller gets no error or signal.
        if (currentSelectionState() == Market.GreatBritain)
            performanceService.refreshPerformance(euid, startAt, endAt, timezone)
    }

    override fun observeGroupedPerformance(
        euid: String,
        startAt: Instant,
        endAt: Instant,
        timezone: TimeZone,
        performanceGrouping: PerformanceGrouping
    ): Flow<List<HeatpumpTimeSeriesPerformanceNode>> {
        // The selection is checked once, when the flow is built; after a later change of
        // selection, emissions still come from the service.
        return if (currentSelectionState() == Market.GreatBritain) performanceService.observePerformanceGroups(
            euid,
            startAt,
            endAt,
            timezone,
            performanceGrouping
        )
        else emptyFlow()
    }

    override suspend fun refreshGroupedPerformance(
        euid: String,
        startAt: Instant,
        endAt: Instant,
        timezone: TimeZone,
        performanceGrouping: PerformanceGrouping
    ) {
        if (currentSelectionState() == Market.GreatBritain)
            performanceService.refreshPerformanceGroups(
                euid,
                startAt,
                endAt,
                timezone,
                performanceGrouping
            )
    }

    override suspend fun refreshLifetimePerformance(euid: String) {
        if (currentSelectionState() == Market.GreatBritain)
            // Lifetime totals are refreshed through the device call, which matches
            // observeDeviceSettings below.
            performanceService.refreshDevice(euid)
    }

    override fun observePerformance(
        euid: String,
        startAt: Instant,
        endAt: Instant,
        timezone: TimeZone
    ): Flow<HeatpumpTimeRangedPerformance> {
        return if (currentSelectionState() == Market.GreatBritain)
            // filterNotNull turns the service's nullable stream into the non-null type that the
            // interface promises.
            performanceService.observePerformance(euid, startAt, endAt, timezone).filterNotNull()
        else emptyFlow()
    }

    override fun observeLifetimePerformance(euid: String): Flow<HeatpumpLifetimePerformanceData> {
        return if (currentSelectionState() == Market.GreatBritain)
            performanceService.observeDeviceSettings(euid).filterNotNull()
        else emptyFlow()
    }

}
