/*
 * Builds the charge summary view state for one device inside composition. If the charging history
 * flag is off or the device is not a FlexElectricVehicle, the result is the hidden state.
 * Otherwise it merges a load status driven by refresh events, the repository's summary flow, the
 * history button flag, the selected kraken's time zone and a navigation state driven by the same
 * events. The events flow is collected twice, filtered and unfiltered, each in its own
 * LaunchedEffect.
 */
package app.flex.device

import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsProvider
import app.devices.flex.FlexElectricVehicle
import app.error.DomainException
import app.flex.device.FlexDeviceChargeSummaryViewModel.FlexDeviceChargeSummaryViewModelEvent as Event
import app.flex.device.FlexDeviceChargeSummaryViewModel.LoadStatus
import app.flex.device.FlexDeviceChargeSummaryViewModel.NavigationState
import app.flex.device.FlexDeviceChargeSummaryViewModel.ViewState
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.logging.reportError
import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.FentaNiaDeviceChargeSummary
import app.tormevik.model.FentaNiaDeviceId
import app.fentania.repository.FentaNiaDeviceChargeSummaryRepository
import app.ui.state.toSessionSummary
import featureflag.FeatureFlagManager
import featureflag.FlexChargeHistoryV2EnabledFlag
import featureflag.FlexChargingHistoryEnabledFlag
import featureflag.compose.collectFlagAsState
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.TimeZone

@Composable
internal fun viewState(
    events: Flow<Event>,
    account: Account,
    device: FentaNiaDevice,
    fentaNiaDeviceChargeSummaryRepository: FentaNiaDeviceChargeSummaryRepository,
    krakenSelectionRepository: KrakenSelectionRepository,
    featureFlagManager: FeatureFlagManager,
    analyticsProvider: AnalyticsProvider,
    appLogger: AppLogger
): FlexDeviceChargeSummaryViewModel.ViewState {
    // A flag change recomposes this call and can switch branch; leaving the false branch drops the
    // remembered state and cancels the effects created under chargeSummary.
    return when (isChargeSummaryHidden(device, featureFlagManager)) {
        true -> ViewState.HiddenState
        false -> chargeSummary(
            events,
            account.number,
            device,
            fentaNiaDeviceChargeSummaryRepository,
            krakenSelectionRepository,
            featureFlagManager,
            analyticsProvider,
            appLogger
        )
    }
}

private fun FentaNiaDevice.isFlexElectricVehicle(): Boolean = this is FlexElectricVehicle

@Composable
private fun isChargeSummaryHidden(device: FentaNiaDevice, featureFlagManager: FeatureFlagManager): Boolean {
    val isChargingHistoryEnabled by featureFlagManager.collectFlagAsState(FlexChargingHistoryEnabledFlag)
    // The summary is shown only when the flag is on and the device is a FlexElectricVehicle.
    return !isChargingHistoryEnabled || !device.isFlexElectricVehicle()
}

@Composable
private fun chargeSummary(
    events: Flow<Event>,
    accountNumber: String,
    device: FentaNiaDevice,
    fentaNiaDeviceChargeSummaryRepository: FentaNiaDeviceChargeSummaryRepository,
    krakenSelectionRepository: KrakenSelectionRepository,
    featureFlagManager: FeatureFlagManager,
    analyticsProvider: AnalyticsProvider,
    appLogger: AppLogger
): ViewState {
    val networkState = produceChargeSummaryNetworkState(
        events,
        accountNumber,
        device,
        fentaNiaDeviceChargeSummaryRepository,
        appLogger
    )
    val chargeSummary = fentaNiaDeviceChargeSummary(accountNumber, device, fentaNiaDeviceChargeSummaryRepository)
    // Kept as the state object, not its value, so the derivation below reads it and tracks its
    // changes.
    val showViewChargeHistoryButton = featureFlagManager.collectFlagAsState(FlexChargeHistoryV2EnabledFlag)
    val navigationState = produceNavigationState(events, device.toDeviceId(), accountNumber, analyticsProvider)
    // Keyed by the state objects and the plain summary value. A new summary rebuilds the derived
    // state, while changes to the tracked states only rerun the derivation.
    val viewState by remember(
        networkState,
        chargeSummary,
        krakenSelectionRepository,
        showViewChargeHistoryButton,
        navigationState
    ) {
        derivedStateOf {
            // Read on each rerun of the derivation rather than captured once.
            val timeZone = krakenSelectionRepository.selectedKraken.timeZone
            chargeSummaryViewState(
                networkState.value,
                chargeSummary,
                showViewChargeHistoryButton.value,
                timeZone,
                navigationState.value
            )
        }
    }
    return viewState
}

private fun chargeSummaryViewState(
    networkState: LoadStatus?,
    chargeSummary: FentaNiaDeviceChargeSummary?,
    showViewChargeHistoryButton: Boolean,
    timeZone: TimeZone,
    navigationState: NavigationState?
): ViewState {
    // A successful load without any summary means there is nothing to show
    if (networkState is LoadStatus.Succeeded && chargeSummary == null) {
        return ViewState.HiddenState
    }
    // A cached summary wins over Loading and Failed. For example, (Failed, summary) gives
    // LoadedState, so an earlier summary stays visible during and after a failed refresh.
    if (chargeSummary != null) {
        return ViewState.LoadedState(chargeSummary.toSessionSummary(timeZone), showViewChargeHistoryButton, navigationState)
    }
    // Reached only with no summary: (Failed, null) gives ErrorState.
    if (networkState is LoadStatus.Failed) {
        return ViewState.ErrorState
    }
    // Covers a null status, before any refresh, and Loading, both without a summary.
    return ViewState.LoadingState
}

@Composable
private fun produceChargeSummaryNetworkState(
    events: Flow<Event>,
    accountNumber: String,
    device: FentaNiaDevice,
    fentaNiaDeviceChargeSummaryRepository: FentaNiaDeviceChargeSummaryRepository,
    appLogger: AppLogger
): State<LoadStatus?> {
    // Keyed by device id, so switching device resets the status to null, while the same device
    // keeps its status across restarts of the effect.
    val networkState = remember(device.id) { mutableStateOf<LoadStatus?>(null) }
    LaunchedEffect(events, accountNumber, device.id, fentaNiaDeviceChargeSummaryRepository) {
        // Nothing is fetched until a RefreshEvent arrives; until then the status stays null.
        FilterIsInstanceFlow(events).collect(
            FetchResultCollector(
                networkState,
                fentaNiaDeviceChargeSummaryRepository,
                accountNumber,
                device,
                appLogger
            )
        )
    }
    return networkState
}

// Refreshes the charge summary, tracking progress in the given state; domain errors are reported
internal suspend fun fetchChargeSummary(
    networkState: MutableState<LoadStatus?>,
    fentaNiaDeviceChargeSummaryRepository: FentaNiaDeviceChargeSummaryRepository,
    accountNumber: String,
    device: FentaNiaDevice,
    appLogger: AppLogger
) {
    // Set before the call, so the view shows loading while no summary is cached.
    networkState.value = LoadStatus.Loading
    try {
        fentaNiaDeviceChargeSummaryRepository.refreshChargeSummary(accountNumber, device)
        networkState.value = LoadStatus.Succeeded
    } catch (exception: DomainException) {
        networkState.value = LoadStatus.Failed(exception)
        appLogger.reportError(exception)
    }
}

@Composable
private fun produceNavigationState(
    events: Flow<Event>,
    deviceId: FentaNiaDeviceId,
    accountNumber: String,
    analyticsProvider: AnalyticsProvider
): State<NavigationState?> {
    // Unkeyed, so a pending navigation state survives the effect restarting for a new device or
    // account.
    val navigationState = remember { mutableStateOf<NavigationState?>(null) }
    LaunchedEffect(events, deviceId, accountNumber, analyticsProvider) {
        events.collect(NavigationStateCollector(navigationState, accountNumber, deviceId, analyticsProvider))
    }
    return navigationState
}

@Composable
private fun fentaNiaDeviceChargeSummary(
    accountNumber: String,
    device: FentaNiaDevice,
    fentaNiaDeviceChargeSummaryRepository: FentaNiaDeviceChargeSummaryRepository
): FentaNiaDeviceChargeSummary? {
    val id = device.id
    // Remembered so that recomposition does not build a new flow and restart collection. It is
    // keyed by id, so a new device object with the same id reuses the flow.
    val chargeSummaryFlow = remember(accountNumber, fentaNiaDeviceChargeSummaryRepository, id) {
        fentaNiaDeviceChargeSummaryRepository.chargeSummary(accountNumber, device)
    }
    // Null until the flow first emits, which the view state treats as no summary.
    return chargeSummaryFlow.collectAsState(initial = null).value
}
