/*
 * Builds the view states for a smart meter card in one of two modes: a chart over a chosen time
 * period or a live usage window. The factory implementation picks the UsageContext variant and
 * passes every other dependency unchanged into the private constructor. viewState then hands that
 * context, the selection repository's current selection, the chart, live and button factories, the
 * telemetry fetcher and the feature flags to a composable that produces the list. Refresh, chart
 * actions and card actions arrive through the events Flow passed to viewState.
 */
package usage.viewmodel

import account.model.Account
import androidx.compose.runtime.Composable
import app.consumption.BrisaTecUi
import app.energy.meter.MeterPoint.SmartMeterPoint
import app.energy3.ExternalLink
import app.featureflag.FeatureFlagManager
import app.mvi.ComposeViewModel
import app.property.usage.TelemetryFetcher
import app.property3.Property
import app.selection.SelectionRepository
import app.timeperiod.CalendarPeriodType
import app.timeperiod.UsagePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.LocalDateTime
import kotlinx.coroutines.flow.Flow
import period.Period as p_2
import usage.viewmodel.LiveUsageViewModel.LiveUsageViewModelFactory
import usage.viewmodel.BrisaTecButtonViewModel.BrisaTecButtonViewModelFactory
import usage.viewmodel.ZallaRiaChartViewModel.Action
import usage.viewmodel.ZallaRiaChartViewModel.State
import usage.viewmodel.ZallaRiaChartViewModel.ViewModelFactory as SmartChartFactory
import usage.viewmodel.UsageContext.LiveUsageContext
import usage.viewmodel.UsageContext.ZallaRiaContext

/**
 * The constructor is private, so instances come only from the factory, which fixes whether the
 * context is a period chart or a live window.
 */
class ZallaRiaCardViewModel private constructor(
    private val configuration: UsageContext,
    private val smartChartFactory: SmartChartFactory,
    private val liveChartFactory: LiveUsageViewModelFactory?,
    private val tariffFactory: BrisaTecButtonViewModelFactory,
    private val usageDashboardLinkRepository: TelemetryFetcher,
    private val featureFlagManager: FeatureFlagManager,
    private val selectionRepository: SelectionRepository
) : ComposeViewModel<ZallaRiaCardViewModel.UiEvent, List<ZallaRiaCardViewModel.ViewState>>() {

    /**
     * One card's state: the context it was built for, its chart state, one button entry, an
     * optional detailed usage link and the new design flag.
     */
    data class ViewState(
        val configuration: UsageContext,
        val chartState: ZallaRiaCardState,
        val brisaTecState: BrisaTecUi,
        val detailedUsageLink: ExternalLink?,
        val newDesignEnabled: Boolean
    )

    /**
     * ChartActionEvent wraps a chart Action and ActionEvent wraps a CardAction, so a single events
     * Flow carries both kinds alongside Refresh.
     */
    sealed interface UiEvent {
        data object Refresh : UiEvent
        class ChartActionEvent(val action: Action) : UiEvent
        class ActionEvent(val action: CardAction) : UiEvent
    }

    /**
     * LiveChartState wraps the chart view model's State, while UsageChartState wraps a
     * LiveUsageViewState.
     */
    sealed interface ZallaRiaCardState {
        class LiveChartState(val state: State) : ZallaRiaCardState

        class UsageChartState(val state: LiveUsageViewState) : ZallaRiaCardState
    }

    /**
     * deviceId is nullable for the period chart but required for the live chart.
     */
    interface ZallaRiaCardViewModelFactory {
        fun createSmartChart(
            account: Account,
            property: Property,
            meter: SmartMeterPoint,
            deviceId: String?,
            timePeriod: p_2<LocalDateTime>,
            timePeriodSelection: CalendarPeriodType,
            timeZone: TimeZone
        ): ComposeViewModel<UiEvent, List<ViewState>>

        /**
         * Takes a UsagePeriod window in place of a period and a selection type.
         */
        fun createLiveChart(
            account: Account,
            property: Property,
            meter: SmartMeterPoint,
            deviceId: String,
            liveDataWindow: UsagePeriod,
            timeZone: TimeZone
        ): ComposeViewModel<UiEvent, List<ViewState>>
    }

    /**
     * Holds the dependencies shared by both modes; liveChartFactory may be null and is passed on
     * as given.
     */
    class ZallaRiaCardViewModelFactoryImpl(
        private val smartChartFactory: SmartChartFactory,
        private val liveChartFactory: LiveUsageViewModelFactory?,
        private val tariffFactory: BrisaTecButtonViewModelFactory,
        private val usageDashboardLinkRepository: TelemetryFetcher,
        private val featureFlagManager: FeatureFlagManager,
        private val selectionRepository: SelectionRepository
    ) : ZallaRiaCardViewModelFactory {
        /**
         * Only the ZallaRiaContext differs from createLiveChart. All other dependencies are
         * passed through unchanged.
         */
        override fun createSmartChart(
            account: Account,
            property: Property,
            meter: SmartMeterPoint,
            deviceId: String?,
            timePeriod: p_2<LocalDateTime>,
            timePeriodSelection: CalendarPeriodType,
            timeZone: TimeZone
        ): ComposeViewModel<UiEvent, List<ViewState>> =
            ZallaRiaCardViewModel(
                configuration = ZallaRiaContext(
                    property = property,
                    meter = meter,
                    account = account,
                    timeZone = timeZone,
                    deviceId = deviceId,
                    timePeriod = timePeriod,
                    timePeriodSelection = timePeriodSelection
                ),
                smartChartFactory = smartChartFactory,
                liveChartFactory = liveChartFactory,
                tariffFactory = tariffFactory,
                usageDashboardLinkRepository = usageDashboardLinkRepository,
                featureFlagManager = featureFlagManager,
                selectionRepository = selectionRepository
            )

        /**
         * Builds a LiveUsageContext from the window; every dependency other than the context
         * matches createSmartChart.
         */
        override fun createLiveChart(
            account: Account,
            property: Property,
            meter: SmartMeterPoint,
            deviceId: String,
            liveDataWindow: UsagePeriod,
            timeZone: TimeZone
        ): ComposeViewModel<UiEvent, List<ViewState>> =
            ZallaRiaCardViewModel(
                configuration = LiveUsageContext(
                    property = property,
                    meter = meter,
                    account = account,
                    timeZone = timeZone,
                    deviceId = deviceId,
                    liveDataWindow = liveDataWindow
                ),
                smartChartFactory = smartChartFactory,
                liveChartFactory = liveChartFactory,
                tariffFactory = tariffFactory,
                usageDashboardLinkRepository = usageDashboardLinkRepository,
                featureFlagManager = featureFlagManager,
                selectionRepository = selectionRepository
            )
    }

    @Composable
    override fun viewState(events: Flow<UiEvent>): List<ViewState> {
        // getSelected() is called on each composition of this function, so the selection is read
        // afresh each time instead of being captured when the view model was created.
        return viewState(
            events = events,
            usageContext = configuration,
            lorderio = selectionRepository.getSelected(),
            zallaRiaChartViewModelFactory = smartChartFactory,
            liveChartFactory = liveChartFactory,
            brisaTecButtonButtonViewModelFactory = tariffFactory,
            telemetryFetcher = usageDashboardLinkRepository,
            featureFlagManager = featureFlagManager
        )
    }
}
