/*
 * Builds the heat pump dashboard's view state during composition. The configuration and
 * control-method flows are collected as state, and null means "not yet arrived". A LaunchedEffect
 * collects the screen's events, changes the remembered local state and launches refreshes and
 * control-method updates. The last step derives Error, Loading or Loaded from what has arrived.
 * The same events flow is also mapped and fed to the dynamic-card view model. Each event therefore
 * reaches both the card view model and this collector only if the flow delivers every event to
 * every collector.
 */
@file:OptIn(ExperimentalTime::class)

package heatpump.controls2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.account.AccountApi
import app.analytics4.AnalyticsProvider
import app.analytics4.AnalyticsScreen
import app.config.AppConfigFetcher
import app.error.DomainException
import app.featureflags.FeatureFlagManager
import app.logging.AppLogger
import app.logging.reportError
import app.smartcontrol.FirstTimeStateHolder
import app.time.Clock
import faq.SmartDeviceEmailData
import garrevia.domain.BackendAction
import heatpump.ControlMode
import heatpump.HeatpumpController
import heatpump.OperationalState
import heatpump.controls2.OEHeatpumpDashboardViewModel.Event
import heatpump.controls2.OEHeatpumpDashboardViewModel.HeatpumpLink
import heatpump.controls2.OEHeatpumpDashboardViewModel.MenuItem
import heatpump.controls2.OEHeatpumpDashboardViewModel.NavigationState
import heatpump.controls2.OEHeatpumpDashboardViewModel.ViewState
import heatpump.model.HeatpumpConfiguration
import heatpump.model.HeatpumpZone
import heatpump2.ControlMethodProvider
import heatpump2.ControlMethodUpdater
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import mobile.kraken.dashboard.model.DashboardScreenIds
import telnonix.viewmodel.TelnoNixEvent
import telnonix.viewmodel.TelnoNixViewModel
import kotlin.time.ExperimentalTime

/**
 * The server-driven cards shown under the heat pump's zones; the id follows the dashboard's own
 * ids (the dashboard id plus a dot).
 */
private val heatpumpDashboardScreenId = DashboardScreenIds.dashboard + ".heatpump"

/**
 * The dashboard of one heat pump: its zones from the account's configuration, its control method,
 * the dynamic cards and the screen to open next. Loading until both the configuration and the
 * control method have arrived; Error when the configuration or the control method cannot be read,
 * or the configuration has no zone.
 */
@Composable
internal fun viewState(
    heatpump: HeatpumpController,
    heatpumpConfigurationRepository: AccountApi,
    heatpumpControlMethodUseCase: ControlMethodProvider,
    telnoNixViewModelFactory: TelnoNixViewModel.ViewModelFactory,
    smartControlStateSettings: FirstTimeStateHolder,
    setHeatpumpControlMethod: ControlMethodUpdater,
    featureFlagManager: FeatureFlagManager,
    appConfigFetcher: AppConfigFetcher,
    analyticsProvider: AnalyticsProvider,
    clock: Clock,
    logger: AppLogger,
    events: Flow<Event>,
): ViewState {
    // Either flow failing sets this flag. Only a successful refresh after OnOpened clears it. It
    // is keyed on the heat pump, so switching devices starts clean.
    var hasError by remember(heatpump) { mutableStateOf(false) }
    // The flow is built inside remember, so recomposition does not subscribe again. After catch
    // handles an error the flow completes, and the last collected value stays.
    val configuration by remember(heatpump) {
        heatpumpConfigurationRepository.fetchAccountDetails(heatpump.accountNumber, heatpump.id)
            .catch { error ->
                logger.reportError(error)
                // Setting this flag alone does not show Error once both values have arrived; see
                // the check further down.
                hasError = true
            }
    }.collectAsState(initial = null as HeatpumpConfiguration?)
    // Same pattern as the configuration: built once per heat pump, and null until the first
    // control method arrives.
    val controlMethod by remember(heatpump) {
        heatpumpControlMethodUseCase.observeControlMethod(heatpump.accountNumber, heatpump.id)
            .catch { error ->
                logger.reportError(error)
                hasError = true
            }
    }.collectAsState(initial = null as ControlMode?)

    // Only this zone's code is read later, so a refreshed configuration can supply the current
    // zone object.
    var selectedZone by remember(heatpump) { mutableStateOf<HeatpumpZone?>(null) }
    // No key, so a pending navigation survives a change of heat pump; only OnNavigationComplete
    // clears it.
    var navigationState by remember { mutableStateOf<NavigationState?>(null) }
    var isRefreshing by remember { mutableStateOf(false) }
    // Shown as isLoading in the loaded state while a control-method update runs.
    var isUpdatingControlMethod by remember { mutableStateOf(false) }
    // The setting is read once. After that, this local copy is updated together with the stored
    // setting.
    var isFirstTimeInSmartState by remember { mutableStateOf(smartControlStateSettings.isFirstTimeInSmartState) }
    val emailData = remember(heatpump) {
        SmartDeviceEmailData(accountNumber = heatpump.accountNumber, deviceID = heatpump.id, appConfigFetcher = appConfigFetcher)
    }

    // The dynamic cards get the card taps and a refresh each time the dashboard is opened.
    val telnoNixViewModel = remember(heatpump, telnoNixViewModelFactory) {
        // The card view model gets no ledger number or property id, only the account.
        telnoNixViewModelFactory.create(
            dashboardScreenId = heatpumpDashboardScreenId,
            accountNumber = heatpump.accountNumber,
            ledgerNumber = null,
            propertyId = null,
        )
    }
    // Remembered so the mapped flow stays the same instance across recompositions; a new events
    // flow builds a new one.
    val telnoNixEvents = remember(events) {
        events.mapNotNull { event ->
            when (event) {
                is Event.DynamicCardClicked -> TelnoNixEvent.CardClicked(event.cta)
                // OnOpened refreshes the cards here, and the collector below also reloads the
                // configuration.
                Event.OnOpened -> TelnoNixEvent.Refresh
                else -> null
            }
        }
    }
    // The card view model's state is read on every recomposition, so new sections appear without
    // any event.
    val dynamicSections = telnoNixViewModel.viewState(telnoNixEvents).sections

    // Opening the dashboard loads the configuration the view state watches in the cache (OnOpened, the pull to
    // refresh, loads it again): the screen sends no event before this view model collects them.
    LaunchedEffect(heatpump) {
        // Only a DomainException is caught, and it does not set hasError. If this first load fails
        // while the flow stays open, the screen remains Loading.
        try {
            heatpumpConfigurationRepository.refreshAccountDetails(heatpump.accountNumber, heatpump.id)
        } catch (e: DomainException) {
            logger.reportError(e)
        }
    }
    // Restarting this effect cancels the refreshes and updates it launched, because they are its
    // children.
    LaunchedEffect(events, heatpump) {
        events.collect { event ->
            when (event) {
                Event.OnOpened -> {
                    analyticsProvider.trackScreen(AnalyticsScreen.DevicesHeatPump, mapOf("deviceId" to heatpump.id))
                    // The refresh runs in a child coroutine, so events are still handled while it
                    // is in progress.
                    launch {
                        isRefreshing = true
                        try {
                            heatpumpConfigurationRepository.refreshAccountDetails(heatpump.accountNumber, heatpump.id)
                            // This is the only place hasError is cleared, so a later successful
                            // refresh can leave the Error state.
                            hasError = false
                        } catch (e: DomainException) {
                            logger.reportError(e)
                        } finally {
                            // Runs on failure and on cancellation too, so the refresh indicator
                            // cannot stay on.
                            isRefreshing = false
                        }
                    }
                }
                Event.OnWifiSettingsTapped -> navigationState = NavigationState.WifiSettingsScreen
                // Built from the configuration at the moment of the tap. Before it has loaded, the
                // screen gets no zones and "not connected".
                Event.OnSettingsTapped -> navigationState = NavigationState.SettingsScreen(
                    heatpump = heatpump,
                    heatingZones = configuration?.heatingZones.orEmpty(),
                    isConnected = configuration?.isConnected ?: false,
                )
                is Event.OnZoneSelected -> selectedZone = event.zone
                is Event.DynamicCardClicked -> {
                    // Only a card that opens a link leads anywhere from here.
                    val action = event.cta.action
                    // Other card actions are ignored here; the card view model has already
                    // received the click as CardClicked.
                    if (action is BackendAction.OpenLink) {
                        navigationState = NavigationState.OpenLink(HeatpumpLink.BackendLink(action.link))
                    }
                }
                is Event.OnMenuItemTapped -> when (event.item) {
                    MenuItem.Performance -> navigationState = NavigationState.PerformanceScreen(heatpump)
                    MenuItem.Schedules -> {
                        val zones = configuration?.allZones.orEmpty()
                        // Example: the selected code is missing from the new zones, so the first
                        // zone is used; with no zones, nothing opens.
                        val zone = zones.firstOrNull { it.code == selectedZone?.code } ?: zones.firstOrNull()
                        if (zone != null) navigationState = NavigationState.SchedulesScreen(heatpump, zone)
                    }
                }
                Event.OnSmartControlWelcomingAlertClicked -> {
                    // Persisted, so the welcome alert does not come back.
                    smartControlStateSettings.isFirstTimeInSmartState = false
                    isFirstTimeInSmartState = false
                }
                Event.OnNavigationComplete -> navigationState = null
                Event.EnableSmartControl -> {
                    val current = controlMethod
                    if (current != null) {
                        launch {
                            isUpdatingControlMethod = true
                            try {
                                // Sends the control method last observed. If none has arrived, the
                                // event does nothing.
                                setHeatpumpControlMethod.updateControlMethod(heatpump.id, current)
                            } catch (e: DomainException) {
                                logger.reportError(e)
                            } finally {
                                isUpdatingControlMethod = false
                            }
                        }
                    }
                }
            }
        }
    }

    // Local copies let the null checks smart-cast the delegated values.
    val loadedConfiguration = configuration
    val loadedControlMethod = controlMethod
    // Error appears only while a value is still missing. For example, if the configuration has
    // loaded but the control-method flow failed before emitting, the result is Error. If both
    // values had already arrived, a later failure keeps Loaded with the last data.
    if (hasError && (loadedConfiguration == null || loadedControlMethod == null)) return ViewState.Error
    if (loadedConfiguration == null || loadedControlMethod == null) return ViewState.Loading
    val zones = loadedConfiguration.allZones
    // A zone picked earlier is looked up again by its code, so an updated configuration keeps it.
    val selection = zones.firstOrNull { it.code == selectedZone?.code } ?: zones.firstOrNull() ?: return ViewState.Error

    // readAt falls back to the current time when the configuration has no last run time. The
    // first-time flag is shown only when smart control is enabled.
    return ViewState.Loaded(
        heatpump = heatpump,
        zones = zones,
        selection = selection,
        readAt = loadedConfiguration.lastRunTime ?: clock.now(),
        isRefreshing = isRefreshing,
        isLoading = isUpdatingControlMethod,
        dynamicSections = dynamicSections,
        menuItems = listOf(MenuItem.Performance, MenuItem.Schedules),
        isWaterZoneDemandingHeat = loadedConfiguration.controlsZone?.isDemandingHeat ?: false,
        navigationState = navigationState,
        operationalState = OperationalState.fromConfiguration(loadedConfiguration),
        controlMethod = loadedControlMethod,
        emailData = emailData,
        isFirstTimeInSmartState = isFirstTimeInSmartState && loadedControlMethod == ControlMode.SmartControlEnabled,
    )
}
