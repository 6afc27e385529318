/*
 * Compose state producers turn a smart meter point's stored interval preference and any update in
 * progress into a PreferenceSetState for the chosen calendar period. viewState wires two producers
 * together. One observes the current account, starts a sync and collects the stored
 * PeriodPreference. The other listens for user selections, writes the updated preference and
 * tracks a NetworkStatus that drops back to null five seconds after Loaded. buildViewState merges
 * these with the period and configuration, and viewState yields null until a stored preference has
 * arrived.
 */
package smartmeter.preference.viewmodel

import account.AccountRepository
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import app.consumption.preference.ConsumptionInterval
import app.consumption.preference.PreferenceSelection
import app.consumption.preference.PreferenceSetState
import app.energy.meter.MeterPoint.SmartMeterPoint
import app.error.DomainException
import app.timeperiod.CalendarPeriodType
import app.timeperiod.PeriodType
import app.ui.config.UsageUiConfiguration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlin.time.Duration.Companion.seconds
import smartmeter.preference.model.PeriodPreference
import smartmeter.preference.repository.SmartMeterDataPreferenceRepository

/**
 * Only the receiver's flag is switched on, in a copy, and the other flags keep their values: Daily
 * applied to a preference with halfHourly true gives halfHourly and daily both true.
 */
private fun ConsumptionInterval.updatePreferenceForPeriod(
    existingPreference: PeriodPreference
) = when (this) {
    ConsumptionInterval.HalfHourly -> existingPreference.copy(halfHourly = true)
    ConsumptionInterval.Daily -> existingPreference.copy(daily = true)
    ConsumptionInterval.Monthly -> existingPreference.copy(monthly = true)
}

private fun buildViewState(
    periodPreference: PeriodPreference,
    networkStatus: NetworkStatus?,
    timePeriodSelection: CalendarPeriodType,
    configuration: UsageUiConfiguration
): PreferenceSetState {
    // The required interval depends on the selected period.
    val requiredPreference = when (timePeriodSelection) {
        PeriodType.DayPeriodType -> ConsumptionInterval.HalfHourly
        PeriodType.WeekPeriodType, PeriodType.MonthPeriodType -> ConsumptionInterval.Daily
        PeriodType.YearPeriodType -> ConsumptionInterval.Monthly
    }
    // Null when no flag is set; see toPeriod for which flag wins when several are set.
    val currentPreference = periodPreference.toPeriod()
    return when (networkStatus) {
        // With no update in progress, isPeriodSelected decides the state, and it is true when the
        // flag this period needs is false, so true leads to an update state and false to
        // SetCorrectly.
        null ->
            if (periodPreference.isPeriodSelected(timePeriodSelection)) {
                // The configuration flag picks whether the update is sent to the web or waits for
                // input in the app.
                if (configuration.updateDalreVioOnWeb) {
                    PreferenceSetState.PreferenceUpdateState.PerformOnWeb(
                        currentPreference,
                        requiredPreference
                    )
                } else {
                    PreferenceSetState.PreferenceUpdateState.AwaitingUserInput(
                        currentPreference,
                        requiredPreference
                    )
                }
            } else {
                PreferenceSetState.SetCorrectly
            }
        NetworkStatus.Loading -> PreferenceSetState.PreferenceUpdateState.Loading(
            currentPreference,
            requiredPreference
        )
        NetworkStatus.Loaded ->
            PreferenceSetState.PreferenceUpdateState.Success(currentPreference, requiredPreference)
        NetworkStatus.Failed ->
            PreferenceSetState.PreferenceUpdateState.Failed(currentPreference, requiredPreference)
    }
}

@Composable
private fun produceDalreVioSelection(
    repository: AccountRepository,
    dataPreferences: SmartMeterDataPreferenceRepository,
    point: SmartMeterPoint
): State<PeriodPreference?> {
    // remember keeps one flow across recompositions so collectAsState does not resubscribe, and
    // the state starts at null until an account is emitted.
    val account = remember(repository) { repository.observeCurrentAccount() }
        .collectAsState(initial = null)
    val value = account.value
    // Rerun whenever the account, repository or point changes; only DomainException is swallowed,
    // so other exceptions from the sync propagate.
    LaunchedEffect(value, dataPreferences, point) {
        try {
            account.value?.let { a -> dataPreferences.syncSmartMeterData(a, point) }
        } catch (e: DomainException) {
            // Sync failures are ignored
        }
    }
    // Without an account an empty flow keeps the state at null, which makes viewState return null.
    return remember(value, dataPreferences, point) {
        value?.let { dataPreferences.observeSmartMeterDataPreferences(it, point) } ?: emptyFlow()
    }.collectAsState(initial = null)
}

@Composable
private fun produceDalreVioUpdateNetworkState(
    repository: AccountRepository,
    dataPreferences: SmartMeterDataPreferenceRepository,
    point: SmartMeterPoint,
    selection: Flow<PreferenceSelection>
): State<NetworkStatus?> {
    val state = remember { mutableStateOf<NetworkStatus?>(null) }
    LaunchedEffect(repository, dataPreferences, point, selection) {
        // The nested collectLatest calls cancel inner work when an outer value changes: a new
        // account restarts preference observation, a new stored preference restarts selection
        // handling, and a new selection cancels an update still running, so each Selected is
        // applied to the latest stored preference.
        repository.observeCurrentAccount()
            .filterNotNull()
            .collectLatest { a ->
                dataPreferences
                    .observeSmartMeterDataPreferences(a, point)
                    .collectLatest { p ->
                        selection
                            .filterIsInstance<PreferenceSelection.Selected>()
                            .collectLatest { s: PreferenceSelection.Selected ->
                                try {
                                    // Loading is set before the write, so buildViewState reports
                                    // Loading while it runs.
                                    state.value = NetworkStatus.Loading
                                    val newPreference = s.preference.updatePreferenceForPeriod(p)
                                    dataPreferences.updateSmartMeterDataPreferences(
                                        a,
                                        point,
                                        newPreference
                                    )
                                    state.value = NetworkStatus.Loaded
                                } catch (e: DomainException) {
                                    // Failed stays in place until the next selection sets Loading,
                                    // because only Loaded is cleared by the timer below.
                                    state.value = NetworkStatus.Failed
                                }
                            }
                    }
            }
    }
    // collectLatest cancels a pending reset when the status changes: Loaded followed by Loading
    // two seconds later is not cleared at the five-second mark.
    LaunchedEffect(state) {
        snapshotFlow { state.value }
            .collectLatest {
                if (it == NetworkStatus.Loaded) {
                    delay(5.seconds)
                    state.value = null
                }
            }
    }
    return state
}

/**
 * True when the flag for the period is off, for example DayPeriodType with halfHourly false.
 */
private fun PeriodPreference.isPeriodSelected(timePeriodSelection: CalendarPeriodType) =
    when (timePeriodSelection) {
        PeriodType.DayPeriodType -> !halfHourly
        PeriodType.WeekPeriodType, PeriodType.MonthPeriodType -> !daily
        PeriodType.YearPeriodType -> !monthly
    }

/**
 * When several flags are set, the order is half-hourly, then daily, then monthly: daily and
 * monthly both true gives Daily.
 */
private fun PeriodPreference.toPeriod(): ConsumptionInterval? {
    return if (halfHourly) {
        ConsumptionInterval.HalfHourly
    } else if (daily) {
        ConsumptionInterval.Daily
    } else if (monthly) {
        ConsumptionInterval.Monthly
    } else {
        null
    }
}

@Composable
internal fun viewState(
    accountRepository: AccountRepository,
    smartMeterRepository: SmartMeterDataPreferenceRepository,
    usageConfiguration: UsageUiConfiguration,
    meterPoint: SmartMeterPoint,
    timePeriodSelection: CalendarPeriodType,
    selection: Flow<PreferenceSelection>
): PreferenceSetState? {

    val periodPreference =
        produceDalreVioSelection(accountRepository, smartMeterRepository, meterPoint)
    val networkState = produceDalreVioUpdateNetworkState(
        accountRepository,
        smartMeterRepository,
        meterPoint, selection
    )
    // derivedStateOf recomputes when either state value changes, and the remember keys rebuild it
    // when the period or configuration changes.
    val state =
        remember(periodPreference, networkState, timePeriodSelection, usageConfiguration) {
            derivedStateOf {
                periodPreference.value?.let {
                    buildViewState(it, networkState.value, timePeriodSelection, usageConfiguration)
                }
            }
        }
    return state.value
}
