/*
 * Builds the heat pump's performance screen as Compose state. It reads the charts flag, loads the
 * lifetime figures and, only while the flag is on, runs a time period selector whose current
 * selection sets the range of two repository queries. For each query, a refresh runs first and
 * then the stored figures are observed, so what is stored drives the screen. A failed refresh is
 * only logged, while a failed observation turns the result into Error. Changing the selection
 * restarts the loading for the new range.
 */
package heatpump.performance

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import app.account.AccountApi
import app.analytics4.AnalyticsProvider
import app.featureflag.FeatureFlagManager
import app.heatpump.performance.HeatpumpPerformanceAction
import app.logging.AppLogger
import app.logging.reportError
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.time.Clock
import app.timeperiod.PeriodType
import app.timeperiod.SelectionState
import app.timeperiod2.SolvoNixViewModel
import heatpump.HeatpumpController
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

/**
 * The performance screen of one heat pump: its lifetime figures and, while the charts flag is on,
 * the figures and series of the period picked in the time period selector.
 */
class HeatpumpPerformanceViewModel(
    private val heatpump: HeatpumpController,
    private val clock: Clock,
    private val heatpumpPerformanceRepository: PerformanceRepository,
    private val heatpumpConfigurationRepository: AccountApi,
    private val solvoNixViewModelFactory: SolvoNixViewModel.Factory,
    private val featureFlagManager: FeatureFlagManager,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
) : ComposeViewModel<HeatpumpPerformanceAction, PerformanceScreenState>() {

    @Composable
    override fun viewState(events: Flow<HeatpumpPerformanceAction>): PerformanceScreenState {
        val timeZone = remember { TimeZone.currentSystemDefault() }
        // collectAsState(null) holds null until the flag flow first emits, which keeps "not read
        // yet" (Loading) apart from "off" (false).
        val chartsEnabled by remember { featureFlagManager.observe(HeatpumpPerformanceChartsFeature) }
            .collectAsState(null)
        // Called before the Loading check, so the lifetime refresh starts even while the flag is
        // still being read.
        val lifetimePerformance = lifetimePerformanceState()
        // Composed only while the flag is true, so turning the flag off drops the selector and its
        // remembered state from composition.
        val chartViewState = if (chartsEnabled == true) chartViewState(events, timeZone) else null
        // Loading lasts until the flag has been read; the lifetime figures may still be missing.
        return if (chartsEnabled == null) {
            PerformanceScreenState.Loading
        } else {
            PerformanceScreenState.Loaded(
                timeZone = timeZone,
                heatpumpController = heatpump,
                lifetimePerformance = lifetimePerformance,
                chartViewState = chartViewState,
            )
        }
    }

    @Composable
    private fun lifetimePerformanceState(): LifetimePerformanceMeasurementViewState? {
        // Runs once when this enters composition, and again only if the controller key changes.
        LaunchedEffect(heatpump) {
            refresh { heatpumpPerformanceRepository.refreshLifetimePerformance(heatpump.id) }
        }
        // Remembering the flow keeps collectAsState on one subscription across recompositions.
        // After a logged error the flow ends and the last figures stay.
        val lifetimeData by remember(heatpump) {
            heatpumpPerformanceRepository.observeLifetimePerformance(heatpump.id)
                .catch { logger.reportError(it) }
        }.collectAsState(null)
        // Without a known data reset, the figures count from the controller's provisioning.
        return lifetimeData.buildChartSeries(
            lastDataResetDate = null,
            provisionedAtDate = heatpump.provisionedAt,
        )
    }

    @Composable
    private fun chartViewState(
        events: Flow<HeatpumpPerformanceAction>,
        timeZone: TimeZone,
    ): ChartViewState {
        val solvoNixViewModel = remember(timeZone) {
            // A zero DateTimePeriod means no data delay. Without a provisioning time, the current
            // time is the earliest period, so the user cannot step back at all.
            solvoNixViewModelFactory.create(
                dataDelay = DateTimePeriod(),
                defaultTimeSelected = PeriodType.DayPeriodType,
                availableTimeSelectorPeriods = listOf(
                    PeriodType.DayPeriodType,
                    PeriodType.WeekPeriodType,
                    PeriodType.MonthPeriodType,
                    PeriodType.YearPeriodType,
                ),
                availableLiveSelections = emptyList(),
                timeZone = timeZone,
                // No period before the controller was provisioned can hold data.
                doNotAllowDecrementBefore = (heatpump.provisionedAt ?: clock.now()).toLocalDateTime(timeZone),
            )
        }
        // Remembered per events flow so the selector gets the same filtered flow on each
        // recomposition.
        val selectionEvents = remember(events) {
            events.filterIsInstance<HeatpumpPerformanceAction.SelectionChanged>().map { it.event }
        }
        val selection = solvoNixViewModel.viewState(selectionEvents)
        // Keyed on selection, so each new selection cancels the previous producer, including its
        // refresh and collection, and starts again.
        val performanceState by produceState<PerformanceResult>(PerformanceResult.Loading, selection) {
            // The initial Loading applies only on first composition, so it is set again here to
            // hide the previous period's figures.
            value = PerformanceResult.Loading
            // A selection with no instant range ends as Error without querying.
            val (startAt, endAt) = selection.instantRange(timeZone) ?: run {
                value = PerformanceResult.Error
                return@produceState
            }
            val grouping = selection.toGrouping()
            // Both refreshes share one try, so if the first throws, the second is skipped.
            // Observation starts only after the refresh block returns or fails.
            refresh {
                heatpumpPerformanceRepository.refreshPerformance(heatpump.id, startAt, endAt, timeZone)
                heatpumpPerformanceRepository.refreshGroupedPerformance(heatpump.id, startAt, endAt, timeZone, grouping)
            }
            // combine first emits once both flows have a value, then again on each new value of
            // either. The cast widens the type so catch can emit Error.
            combine(
                heatpumpPerformanceRepository.observePerformance(heatpump.id, startAt, endAt, timeZone),
                heatpumpPerformanceRepository.observeGroupedPerformance(heatpump.id, startAt, endAt, timeZone, grouping),
            ) { timeRanged, timeSeries ->
                PerformanceResult.Success(timeRanged, timeSeries) as PerformanceResult
            }
                .catch {
                    // Reports the failure, then Error replaces any earlier Success and the flow
                    // ends.
                    logger.reportError(it)
                    emit(PerformanceResult.Error)
                }
                .collect { value = it }
        }
        return ChartViewState(
            solvoNixState = selection,
            performanceState = performanceState,
        )
    }

    /**
     * Runs a refresh; a failure is reported and the stored figures stay on screen.
     */
    private suspend fun refresh(block: suspend () -> Unit) {
        try {
            // Any Exception from the block, including from the first of several calls, ends the
            // whole block at that point.
            block()
        } catch (e: CancellationException) {
            // Rethrown so that leaving composition or changing the selection cancels the refresh
            // instead of logging it as a failure.
            throw e
        } catch (e: Exception) {
            // Only Exception is caught; other Throwables still propagate.
            logger.reportError(e)
        }
    }

    /**
     * Builds the view model for one heat pump; the rest comes from the implementing factory.
     */
    interface Factory : ComposeViewModelFactory<HeatpumpPerformanceAction, PerformanceScreenState> {
        fun create(heatpump: HeatpumpController): ComposeViewModel<HeatpumpPerformanceAction, PerformanceScreenState>
    }

    class DefaultFactory(
        private val clock: Clock,
        private val heatpumpPerformanceRepository: PerformanceRepository,
        private val heatpumpConfigurationRepository: AccountApi,
        private val solvoNixViewModelFactory: SolvoNixViewModel.Factory,
        private val featureFlagManager: FeatureFlagManager,
        private val analyticsProvider: AnalyticsProvider,
        private val logger: AppLogger,
    ) : Factory {
        /**
         * Builds a fresh view model for each controller, sharing the factory's dependencies.
         */
        override fun create(heatpump: HeatpumpController): ComposeViewModel<HeatpumpPerformanceAction, PerformanceScreenState> =
            HeatpumpPerformanceViewModel(
                heatpump = heatpump,
                clock = clock,
                heatpumpPerformanceRepository = heatpumpPerformanceRepository,
                heatpumpConfigurationRepository = heatpumpConfigurationRepository,
                solvoNixViewModelFactory = solvoNixViewModelFactory,
                featureFlagManager = featureFlagManager,
                analyticsProvider = analyticsProvider,
                logger = logger,
            )
    }
}

/**
 * The instants a selection covers: the live window up to now, or the calendar range in the time
 * zone; null for a custom range, which this screen does not offer.
 */
private fun SelectionState.instantRange(timeZone: TimeZone): Pair<Instant, Instant>? = when (this) {
    is SelectionState.TimeRangeSelectionState ->
        range.range.start.toInstant(timeZone) to range.range.endExclusive.toInstant(timeZone)
    is SelectionState.LiveSelectionState -> null
    is SelectionState.CustomSelectionState -> null
}
