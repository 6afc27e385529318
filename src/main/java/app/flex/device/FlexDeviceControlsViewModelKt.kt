/*
 * Turns the controls screen's action stream into one view state. The account, property and device
 * are each collected as Compose state; the property waits on the account, and until all three are
 * non-null the result is Loading. After that, each section's view model is remembered against the
 * values it was built from and gets its own filtered copy of the actions. Navigation and the
 * overlay dialog are mutable state set by one LaunchedEffect and read into Loaded, so a change to
 * either recomposes the screen.
 */
package app.flex.device

import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsProvider
import app.charging.ui.ChargeDialogContract
import app.flex.device.FlexDeviceControlsViewModel.FlexDeviceControlsAction
import app.flex.device.FlexDeviceControlsViewModel.FlexDeviceControlsViewState
import app.flex.device.FlexDeviceControlsViewModel.NavigationState
import app.property3.Property
import app.property4.PropertyRepository
import app.tormevik.model.FentaNiaDevice
import app.tormevik.model.FentaNiaDeviceId
import fentania.FentaNiaControllableUseCase
import kraken.dashboard.config.UrlConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import sylara.promo.PromoAction
import sylara.viewmodel.SylaRaViewModel.SylaRaFactory

/**
 * Builds the device controls screen state: the account, its property and the device are observed,
 * each section gets its own child view model once all three are known, and the screen's own
 * navigation and overlay actions are kept here. Until then the screen is Loading.
 */
@Composable
internal fun viewStateEntry(
    events: Flow<FlexDeviceControlsAction>,
    fentaNiaDeviceId: FentaNiaDeviceId,
    headerImageViewModelFactory: FlexDeviceControlsHeaderImageViewModel.HeaderImageViewModelFactory,
    preferencesFactory: FlexDevicePreferencesViewModel.ViewModelFactory,
    statusFactory: FlexDeviceStatusViewModel.FlexDeviceStatusViewModelFactory,
    chargeSummaryFactory: FlexDeviceChargeSummaryViewModel.FlexDeviceChargeSummaryViewModelFactory,
    chargeHistoryPromoFactory: FlexDeviceChargeHistoryPromoViewModel.PromoViewModelFactory,
    telemetryFactory: FlexDeviceTelemetryViewModel.Factory,
    alertsFactory: FlexDeviceAlertsViewModel.FlexDeviceAlertsViewModelFactory,
    sylaRaFactory: SylaRaFactory?,
    accountRepository: AccountRepository,
    propertyRepository: PropertyRepository,
    fentaNiaControllableUseCase: FentaNiaControllableUseCase,
    venomUrlHelper: UrlConfiguration,
    analyticsProvider: AnalyticsProvider,
): FlexDeviceControlsViewState {
    // Remembered on the repository so the same flow is collected across recompositions; the
    // account is null until its first value arrives.
    val account: Account? = remember(accountRepository) { accountRepository.observeCurrentAccount() }
        .collectAsState(initial = null).value
    // A new property flow is built whenever the account changes; while there is no account,
    // flowOf(null) keeps the property null instead of querying with no number.
    val property: Property? = remember(account, propertyRepository) {
        account?.let { propertyRepository.observeProperty(it.number) } ?: flowOf(null)
    }.collectAsState(initial = null).value
    // The device flow is rebuilt only when the id or the use case changes; until it emits, the
    // device is null and the screen stays Loading.
    val device: FentaNiaDevice? = remember(fentaNiaDeviceId, fentaNiaControllableUseCase) {
        fentaNiaControllableUseCase(fentaNiaDeviceId)
    }.collectAsState(initial = null).value

    // Set by the action collector and cleared by OnNavigationHandled; reading its value in Loaded
    // makes each change recompose the screen.
    val navigationState = remember { mutableStateOf<NavigationState?>(null) }
    // The dialog shown over the screen; null means none.
    val overlay = remember { mutableStateOf<ChargeDialogContract?>(null) }
    // The screen's refreshes, counted: a section that starts collecting after one still hears it.
    val refreshes = remember { MutableStateFlow(0) }
    // The account is a key because SettingsClicked reads it from this lambda: without that key,
    // the collector started while the account was still null would keep that null, and Settings
    // would never open.
    LaunchedEffect(events, account, fentaNiaDeviceId) {
        events.collect { action ->
            when (action) {
                is FlexDeviceControlsAction.OpenLink ->
                    navigationState.value = NavigationState.OpenLink(action.link)
                is FlexDeviceControlsAction.NavigateToChargeHistoryScreen ->
                    navigationState.value = NavigationState.ShowChargeHistoryScreen(action.accountNumber, action.deviceId)
                // While the account is still unknown, a settings click is dropped rather than
                // queued.
                FlexDeviceControlsAction.SettingsClicked ->
                    account?.let { navigationState.value = NavigationState.Settings(fentaNiaDeviceId, it.number) }
                is FlexDeviceControlsAction.NavigateToFentaNiaOnboardingScreen ->
                    navigationState.value = NavigationState.ShowFentaNiaOnboardingScreen(action.wizardId)
                is FlexDeviceControlsAction.NavigateToFentaNiaReAuthScreen ->
                    navigationState.value = NavigationState.ShowFentaNiaReAuthScreen(action.wizardId)
                is FlexDeviceControlsAction.NavigateToChargingProblemsScreen ->
                    navigationState.value = NavigationState.ShowChargingProblemsScreen(action.problems)
                is FlexDeviceControlsAction.NavigateToExternalApp ->
                    navigationState.value = NavigationState.OpenExternalApp(action.androidAppPackageUri, action.iosAppLinkUri)
                is FlexDeviceControlsAction.NavigateToFentaNiaExplainerScreen ->
                    navigationState.value = NavigationState.ShowFentaNiaExplainedScreen(action.deviceId)
                // Clearing the navigation after it is handled stops the same destination from
                // being opened again on the next recomposition.
                FlexDeviceControlsAction.OnNavigationHandled -> navigationState.value = null
                is FlexDeviceControlsAction.OnShowOverlay -> overlay.value = action.overlay
                // Dismiss and confirm both close the dialog; a confirm is also passed on to the
                // preferences as Event.OnOverlayConfirm with its action type, below.
                FlexDeviceControlsAction.OnOverlayDismiss -> overlay.value = null
                is FlexDeviceControlsAction.OnOverlayConfirm -> overlay.value = null
                // Bumping the count is what delivers a Refresh to the preferences; the other
                // sections map Refresh straight from the actions.
                FlexDeviceControlsAction.Refresh -> refreshes.value++
                else -> Unit
            }
        }
    }

    // Returning here skips every remember below, so no section view model exists before all three
    // values are known. If any of them becomes null again, the screen goes back to Loading and
    // those view models leave composition.
    if (account == null || property == null || device == null) return FlexDeviceControlsViewState.Loading

    // Each section sees its own wrapped actions, and a screen Refresh as its own refresh event.
    val statusEvents = remember(events) {
        // Actions for other sections map to null and are dropped, so the status view model sees
        // only its own unwrapped actions and Refresh.
        events.mapNotNull {
            when (it) {
                is FlexDeviceControlsAction.DeviceStatusAction -> it.action
                FlexDeviceControlsAction.Refresh -> FlexDeviceStatusViewModel.FlexDeviceStatusEvent.Refresh
                else -> null
            }
        }
    }
    // The preferences collect their events only once the device's settings have arrived, often after the screen's start
    // refresh: theirs come from the count, which gives its latest to each new collector.
    val preferenceEvents = remember(events) {
        // The filter skips the count's starting 0, so starting up is not a refresh. Because the
        // count keeps only its latest value, two Refreshes sent before the preferences start
        // collecting make the count 2 and reach them as a single OnRefresh.
        merge(
            events.mapNotNull {
                when (it) {
                    is FlexDeviceControlsAction.PreferenceAction -> it.action
                    is FlexDeviceControlsAction.OnOverlayConfirm -> FlexDevicePreferencesViewModel.Event.OnOverlayConfirm(it.actionType)
                    else -> null
                }
            },
            refreshes.filter { it > 0 }.map { FlexDevicePreferencesViewModel.Event.OnRefresh },
        )
    }
    val chargeSummaryEvents = remember(events) {
        events.mapNotNull {
            when (it) {
                is FlexDeviceControlsAction.ChargeSummaryAction -> it.action
                FlexDeviceControlsAction.Refresh -> FlexDeviceChargeSummaryViewModel.FlexDeviceChargeSummaryViewModelEvent.RefreshEvent
                else -> null
            }
        }
    }
    val chargeHistoryPromoEvents = remember(events) {
        events.mapNotNull {
            when (it) {
                is FlexDeviceControlsAction.ChargeHistoryPromoAction -> it.action
                FlexDeviceControlsAction.Refresh -> FlexDeviceChargeHistoryPromoViewModel.ChargeHistoryPromoEvent.RefreshEvent
                else -> null
            }
        }
    }
    val sylaRaEvents = remember(events) {
        events.mapNotNull {
            when (it) {
                is FlexDeviceControlsAction.SylaRaCardAction -> it.action
                // The tariff card's refresh is the shared promo event, not a type of this package.
                FlexDeviceControlsAction.Refresh -> promo.PromoEvent.Refresh
                else -> null
            }
        }
    }

    // The header image gets an empty flow, so no action ever reaches it; it is built again
    // whenever the account, property or device value changes.
    val headerImage = remember(headerImageViewModelFactory, account, property, device) {
        headerImageViewModelFactory.create(account, property, device)
    }.viewState(emptyFlow())
    val status = remember(statusFactory, device, account, property) {
        statusFactory.create(device, account, property)
    }.viewState(statusEvents)
    // Keyed only on account and device, so a new property value keeps the same preferences view
    // model and its state.
    val preferences = remember(preferencesFactory, account, device) {
        preferencesFactory.create(account, device)
    }.viewState(preferenceEvents)
    // Telemetry receives the whole action stream unfiltered.
    val telemetry = remember(telemetryFactory, device, account, property) {
        telemetryFactory.createViewModel(device, account, property)
    }.viewState(events)
    val chargeSummary = remember(chargeSummaryFactory, account, device) {
        chargeSummaryFactory.create(account, device)
    }.viewState(chargeSummaryEvents)
    val chargeHistoryPromo = remember(chargeHistoryPromoFactory, device, account) {
        // The promo view model is given only the account number; it is rebuilt when the device or
        // account changes.
        chargeHistoryPromoFactory.createViewModel(device, account.number)
    }.viewState(chargeHistoryPromoEvents)
    // Keyed on the device id rather than the device, so new device values keep the same alerts
    // view model; it also receives the unfiltered actions.
    val deviceAlert = remember(alertsFactory, account, fentaNiaDeviceId) {
        alertsFactory.create(account, fentaNiaDeviceId)
    }.viewState(events)
    // The tariff switch card is optional: without its factory the screen has no card.
    val sylaRa: PromoAction? = sylaRaFactory?.let { factory ->
        remember(factory, account, property) { factory.create(account, property) }.viewState(sylaRaEvents)
    }

    // Navigation and overlay are read at this point, and the device name comes from the latest
    // device value.
    return FlexDeviceControlsViewState.Loaded(
        navigationState = navigationState.value,
        deviceAlert = deviceAlert,
        deviceName = device.name,
        headerImage = headerImage,
        status = status,
        preferences = preferences,
        telemetry = telemetry,
        chargeSummary = chargeSummary,
        chargeHistoryPromoState = chargeHistoryPromo,
        sylaRa = sylaRa,
        overlay = overlay.value,
    )
}
