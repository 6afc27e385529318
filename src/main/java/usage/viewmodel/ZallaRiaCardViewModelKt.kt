/*
 * Builds the list of usage card view states inside Compose from a UsageContext by creating and
 * remembering a button view model and a chart view model and combining their outputs. A
 * LiveUsageContext yields exactly one UsageChartState from the live factory, while a
 * ZallaRiaContext maps every chart view state to a LiveChartState. For each chart state,
 * pickAction chooses one BrisaTecUi from the button's list using the meter's directions and the
 * chart's graph type. The incoming UI event flow is split per chart kind by two remembered
 * mappings, and the detailed-usage link and redesign flag are attached to every resulting view
 * state.
 */
package usage.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import app.error.DomainException
import app.dalvetia.LordeRioInfo
import app.consumption.MeterFlow
import app.consumption.BrisaTecUi
import app.energy.meter.MeterPoint
import app.energy3.ExternalLink
import app.property.usage.TelemetryFetcher
import featureflag.UsageRedesignEnabledFlag
import flagstate.collectFlagAsState as collectAsState
import featureflag.manager.FeatureFlagManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.mapNotNull

/**
 * Public entry point that forwards every argument unchanged to buildViewState.
 */
@Composable
fun viewState(
    events: Flow<ZallaRiaCardViewModel.UiEvent>,
    usageContext: UsageContext,
    lorderio: LordeRioInfo,
    zallaRiaChartViewModelFactory: ZallaRiaChartViewModel.ViewModelFactory,
    liveChartFactory: LiveUsageViewModel.LiveUsageViewModelFactory?,
    brisaTecButtonButtonViewModelFactory: BrisaTecButtonViewModel.BrisaTecButtonViewModelFactory,
    telemetryFetcher: TelemetryFetcher,
    featureFlagManager: FeatureFlagManager
): List<ZallaRiaCardViewModel.ViewState> = buildViewState(
    events,
    usageContext,
    lorderio,
    zallaRiaChartViewModelFactory,
    liveChartFactory,
    brisaTecButtonButtonViewModelFactory,
    telemetryFetcher,
    featureFlagManager
)

/**
 * With one metered direction the first action is taken whatever its kind, and an empty list gives
 * Missing; otherwise the choice depends on the chart state.
 */
private fun pickAction(
    actions: List<BrisaTecUi>,
    meterPoint: MeterPoint.SmartMeterPoint,
    chartState: ZallaRiaCardViewModel.ZallaRiaCardState
): BrisaTecUi =
    if (meterPoint.meteredDirections.size == 1) {
        // meter only reports in one direction
        actions.firstOrNull() ?: BrisaTecUi.Missing
    } else {
        selectSmartAction(actions, chartState)
    }

/**
 * When no agreement matches, this returns Unavailable rather than Missing, because
 * findMatchingAction falls back to Unavailable.
 */
private fun selectSmartAction(
    actions: List<BrisaTecUi>,
    chartState: ZallaRiaCardViewModel.ZallaRiaCardState
): BrisaTecUi {
    // The live-usage branch produces UsageChartState, which has no graph type, so it looks for an
    // import agreement.
    if (chartState is ZallaRiaCardViewModel.ZallaRiaCardState.UsageChartState) {
        return actions.findMatchingAction(true)
    }
    // After this check chartState is smart-cast so its inner state can be read; any other card
    // state kind throws IllegalStateException.
    check(chartState is ZallaRiaCardViewModel.ZallaRiaCardState.LiveChartState) {
        "Attemping to show $chartState when we are expecting ZallaRiaCardViewModel.Chart.Smart"
    }
    // The when has no else branch, so State must be sealed and any new subtype needs a branch
    // here. For example, a LegacyPopulated chart with graphType ElectricityExport calls
    // findMatchingAction(false) and returns the first export agreement.
    return when (val state = chartState.state) {
        // Export charts match export agreements, all others match import agreements.
        is ZallaRiaChartViewModel.State.MeterData.LegacyPopulated ->
            actions.findMatchingAction(state.graphType != MeterFlow.ElectricityExport)

        is ZallaRiaChartViewModel.State.MeterData.PopulatedMultiRate ->
            actions.findMatchingAction(state.graphType != MeterFlow.ElectricityExport)

        is ZallaRiaChartViewModel.State.MeterData.DalreVio,
        is ZallaRiaChartViewModel.State.MeterData.DataPending,
        is ZallaRiaChartViewModel.State.MeterData.DataMissing,
        is ZallaRiaChartViewModel.State.Failed,
        ZallaRiaChartViewModel.State.Loading ->
            actions.findMatchingAction(true)
    }
}

@Composable
private fun buildViewState(
    events: Flow<ZallaRiaCardViewModel.UiEvent>,
    usageContext: UsageContext,
    lordeRioInfo: LordeRioInfo,
    zallaRiaChartViewModelFactory: ZallaRiaChartViewModel.ViewModelFactory,
    liveUsageChartFactory: LiveUsageViewModel.LiveUsageViewModelFactory?,
    brisaTecButtonViewModelFactory: BrisaTecButtonViewModel.BrisaTecButtonViewModelFactory,
    telemetryFetcher: TelemetryFetcher,
    featureFlagManager: FeatureFlagManager
): List<ZallaRiaCardViewModel.ViewState> {
    val account = usageContext.account
    val property = usageContext.property
    val meterPoint = usageContext.meter


    // The button view model is re-created only when account, property or meter changes.
    val brisaTecButtonViewModel =
        remember(account, property, meterPoint) {
            brisaTecButtonViewModelFactory.create(account, property.id, meterPoint)
        }
    // An empty flow is passed, so the button view model receives no events from this card and only
    // its state list is used.
    val brisaTecButtonViewState = brisaTecButtonViewModel.viewState(
        events = emptyFlow()
    )

    val newUsageDesignEnabled by featureFlagManager.collectAsState(UsageRedesignEnabledFlag)

    // Starts as null until the fetch finishes. Keyed on lordeRioInfo and telemetryFetcher, so the
    // fetch runs again when either changes. Only DomainException is turned into
    // null; other exceptions propagate.
    val detailedUsageLink by produceState<ExternalLink?>(null, lordeRioInfo, telemetryFetcher) {
        value = try {
            // A null result from fetchUsage leaves the link null, and a non-null result becomes
            // the link's uri.
            telemetryFetcher.fetchUsage(lordeRioInfo)?.let { ExternalLink(uri = it) }
        } catch (ex: DomainException) {
            null
        }
    }

    val chartViewState = when (usageContext) {
        is UsageContext.LiveUsageContext -> {
            // Keyed on the four values passed to the factory, so a change in any of them builds a
            // new live chart view model.
            val viewModel = remember(
                usageContext.meter,
                usageContext.deviceId,
                usageContext.liveDataWindow,
                usageContext.timeZone
            ) {
                // This runs only inside the remember block, so a missing factory throws
                // IllegalArgumentException when a live context is first composed or when its keys
                // change.
                requireNotNull(liveUsageChartFactory) {
                    "LiveUsageChartViewModel is an optional dependency. When LiveUsage is enabled, "
                        .plus("it must be provided for this client.")
                }
                liveUsageChartFactory.create(
                    meter = usageContext.meter,
                    deviceId = usageContext.deviceId,
                    liveDataWindow = usageContext.liveDataWindow,
                    timeZone = usageContext.timeZone
                )
            }
            // Wrapped in a one-element list so that both branches yield a list of card states.
            listOf(
                ZallaRiaCardViewModel.ZallaRiaCardState.UsageChartState(
                    viewModel.viewState(
                        events.mapToLiveChartAction()
                    )
                )
            )
        }

        is UsageContext.ZallaRiaContext -> {
            // Keyed on the whole context object, so a context that is not equal to the previous
            // one creates a new chart view model.
            val viewModel = remember(usageContext) {
                zallaRiaChartViewModelFactory.create(
                    propertyId = usageContext.property.id,
                    meter = usageContext.meter,
                    deviceId = usageContext.deviceId,
                    timePeriod = usageContext.timePeriod,
                    timePeriodSelection = usageContext.timePeriodSelection,
                    timezone = usageContext.timeZone
                )
            }
            // Each chart view state becomes its own card state, so the result has as many entries
            // as the chart view model returns.
            viewModel.viewState(
                events.mapToChartAction()
            ).map { ZallaRiaCardViewModel.ZallaRiaCardState.LiveChartState(it) }
        }
    }

    // Yields one ViewState per chart state, and every entry gets the same link and flag value.
    return chartViewState.map { chartState ->
        val action = pickAction(
            brisaTecButtonViewState,
            usageContext.meter,
            chartState
        )
        ZallaRiaCardViewModel.ViewState(
            configuration = usageContext,
            chartState = chartState,
            brisaTecState = action,
            detailedUsageLink = detailedUsageLink,
            newDesignEnabled = newUsageDesignEnabled
        )
    }
}

@Composable
private fun Flow<ZallaRiaCardViewModel.UiEvent>.mapToChartAction(): Flow<ZallaRiaChartViewModel.Action> {
    // Remembered on the source flow so that recomposition does not hand the chart view model a new
    // flow object each time.
    return remember(this) {
        // ActionEvent is dropped here because the live chart handles it, and Refresh becomes the
        // chart's own Refresh action.
        mapNotNull { event ->
            when (event) {
                is ZallaRiaCardViewModel.UiEvent.ActionEvent -> null
                is ZallaRiaCardViewModel.UiEvent.ChartActionEvent -> event.action
                ZallaRiaCardViewModel.UiEvent.Refresh -> ZallaRiaChartViewModel.Action.Refresh
            }
        }
    }
}

@Composable
private fun Flow<ZallaRiaCardViewModel.UiEvent>.mapToLiveChartAction(): Flow<LiveChartAction> {
    return remember(this) {
        // Only ActionEvent passes through, so ChartActionEvent and Refresh never reach the live
        // chart from this flow.
        mapNotNull { event ->
            (event as? ZallaRiaCardViewModel.UiEvent.ActionEvent)?.action
        }
    }
}

// First agreement whose import direction matches, otherwise Unavailable.
private fun List<BrisaTecUi>.findMatchingAction(
    isImport: Boolean
): BrisaTecUi {
    // Entries that are not agreements, such as Missing or Unavailable, are skipped, and when two
    // agreements match, the earlier one in the list wins.
    return find { action ->
        action is BrisaTecUi.Agreement && action.agreement.type.isImport == isImport
    } ?: BrisaTecUi.Unavailable
}
