/*
 * Builds the devices screen's view state through a chain of composables, each waiting on one
 * source before calling the next: the selected account, then its property, then its device list,
 * then the sub-screens built from them. Until a stage has data it returns Loading or an Error, so
 * later stages and their effects are composed only once earlier data exists. One events flow is
 * passed down every stage and re-mapped by collector classes into an event flow for each
 * sub-view-model, while Refresh events also reload devices and alerts. A navigation state is
 * shared between the device loader, which clears it on each resume, and the navigation producer,
 * whose event collection restarts whenever that value changes.
 */
package callano.viewmodel

import account.AccountRepository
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
import nn.AuthenticationRepository
import app.cards.DeviceCardActionResolver
import app.devices2.Device
import app.error.ApiError
import app.error.DomainException
import app.energy3.AuthenticatedInternalLink
import app.energy3.InternalLink
import app.logging.AppLogger
import app.logging.reportError
import app.mvi.rememberPlatformLifecycle
import app.mvi.repeatOnResumed
import app.net.Uri
import app.network.NetworkState
import app.property3.Property
import app.property4.PropertyRepository
import app.tormevik.model.DeviceAlert
import app.fentania.repository.AlertRepository
import devices.quickaction.DeviceListSource
import devices.quickaction.RefreshCallaNoUseCase
import telnonix.TelnoNixSlot
import telnonix.DynamicSection
import telnonix.viewmodel.TelnoNixEvent
import telnonix.viewmodel.TelnoNixViewModel
import featureflag.DevicesTelnoNixFlag
import featureflag.DevicesResumableWizardsEnabledFlag
import flags.FeatureFlagManager as FeatureFlagProvider
import flagstate.collectAsState as collectFlagAsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import quickactions.QuickActionEvent
import quickactions.QuickActionsViewState
import quickactions.viewmodel.QuickActionsViewModel

@Composable
internal fun viewState(
    events: Flow<DevicesScreenViewModel.ScreenEvent>,
    accountRepository: AccountRepository,
    propertyRepository: PropertyRepository,
    deviceListSource: DeviceListSource,
    refreshCallaNoUseCase: RefreshCallaNoUseCase,
    alertRepository: AlertRepository,
    authenticationRepository: AuthenticationRepository,
    featureFlagProvider: FeatureFlagProvider,
    quickActionsFactory: QuickActionsViewModel.Factory,
    norraVelFactory: NorraVelViewModel.NorraVelViewModelFactory,
    resumableWizardFactory: DevicesResumableWizardViewModel.ViewModelFactory,
    devicesFooterFactory: DevicesFooterViewModel.Factory,
    telnoNixFactory: TelnoNixViewModel.ViewModelFactory,
    deviceCardActionResolver: DeviceCardActionResolver,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger,
): DevicesScreenViewModel.ViewState {
    // Called before the account check, so screen views are tracked even while the state is still
    // Loading.
    trackAnalytics(analyticsProvider)
    // Keyed on the repository so the same flow is collected across recompositions; the null
    // initial value means the screen reports Loading until the first account is emitted.
    val selectedAccount by remember(accountRepository) {
        accountRepository.observeSelectedAccount()
    }.collectAsState(null)
    val account = selectedAccount
    return if (account == null) {
        DevicesScreenViewModel.ViewState.Loading
    } else {
        accountLoaded(
            events,
            account,
            propertyRepository,
            deviceListSource,
            refreshCallaNoUseCase,
            alertRepository,
            authenticationRepository,
            featureFlagProvider,
            quickActionsFactory,
            norraVelFactory,
            resumableWizardFactory,
            devicesFooterFactory,
            telnoNixFactory,
            deviceCardActionResolver,
            logger,
        )
    }
}

@Composable
private fun accountLoaded(
    events: Flow<DevicesScreenViewModel.ScreenEvent>,
    account: Account,
    propertyRepository: PropertyRepository,
    deviceListSource: DeviceListSource,
    refreshCallaNoUseCase: RefreshCallaNoUseCase,
    alertRepository: AlertRepository,
    authenticationRepository: AuthenticationRepository,
    featureFlagProvider: FeatureFlagProvider,
    quickActionsFactory: QuickActionsViewModel.Factory,
    norraVelFactory: NorraVelViewModel.NorraVelViewModelFactory,
    resumableWizardFactory: DevicesResumableWizardViewModel.ViewModelFactory,
    devicesFooterFactory: DevicesFooterViewModel.Factory,
    telnoNixFactory: TelnoNixViewModel.ViewModelFactory,
    deviceCardActionResolver: DeviceCardActionResolver,
    logger: AppLogger,
): DevicesScreenViewModel.ViewState {
    // A Success whose data is null means the account has no property and maps to NoPropertyError
    // rather than Loading.
    return when (val propertyState = propertyNetworkState(account, propertyRepository)) {
        NetworkState.Loading -> DevicesScreenViewModel.ViewState.Loading
        is NetworkState.Success -> {
            val property = propertyState.data
            if (property != null) {
                propertyLoaded(
                    events,
                    account,
                    property,
                    deviceListSource,
                    refreshCallaNoUseCase,
                    alertRepository,
                    authenticationRepository,
                    featureFlagProvider,
                    quickActionsFactory,
                    norraVelFactory,
                    resumableWizardFactory,
                    devicesFooterFactory,
                    telnoNixFactory,
                    deviceCardActionResolver,
                    logger,
                )
            } else {
                DevicesScreenViewModel.ViewState.Error.NoPropertyError
            }
        }
        is NetworkState.Error -> propertyState.error.toDeviceAlertState()
    }
}

@Composable
private fun propertyLoaded(
    events: Flow<DevicesScreenViewModel.ScreenEvent>,
    account: Account,
    property: Property,
    deviceListSource: DeviceListSource,
    refreshCallaNoUseCase: RefreshCallaNoUseCase,
    alertRepository: AlertRepository,
    authenticationRepository: AuthenticationRepository,
    featureFlagProvider: FeatureFlagProvider,
    quickActionsFactory: QuickActionsViewModel.Factory,
    norraVelFactory: NorraVelViewModel.NorraVelViewModelFactory,
    resumableWizardFactory: DevicesResumableWizardViewModel.ViewModelFactory,
    devicesFooterFactory: DevicesFooterViewModel.Factory,
    telnoNixFactory: TelnoNixViewModel.ViewModelFactory,
    deviceCardActionResolver: DeviceCardActionResolver,
    logger: AppLogger,
): DevicesScreenViewModel.ViewState {
    // This state is shared. The navigation resolver receives it and may write to it,
    // devicesNetworkState clears it on resume, and the resolver keys its effect on its value.
    val currentNavigation = remember { mutableStateOf<DevicesScreenViewModel.Navigation?>(null) }
    // Reading value here makes this composable recompose whenever the derived devices state
    // switches between Loading, Error and Success.
    val devicesState = devicesNetworkState(
        events,
        account,
        property,
        deviceListSource,
        refreshCallaNoUseCase,
        currentNavigation,
        logger,
    ).value
    return when (devicesState) {
        is NetworkState.Loading -> DevicesScreenViewModel.ViewState.Loading
        is NetworkState.Error -> devicesState.error.toDeviceAlertState()
        is NetworkState.Success -> devicesLoaded(
            events,
            account,
            property,
            devicesState.data,
            alertRepository,
            authenticationRepository,
            featureFlagProvider,
            quickActionsFactory,
            norraVelFactory,
            resumableWizardFactory,
            devicesFooterFactory,
            telnoNixFactory,
            deviceCardActionResolver,
            currentNavigation,
            logger,
        )
    }
}

@Composable
private fun devicesLoaded(
    events: Flow<DevicesScreenViewModel.ScreenEvent>,
    account: Account,
    property: Property,
    devices: List<Device>,
    alertRepository: AlertRepository,
    authenticationRepository: AuthenticationRepository,
    featureFlagProvider: FeatureFlagProvider,
    quickActionsFactory: QuickActionsViewModel.Factory,
    norraVelFactory: NorraVelViewModel.NorraVelViewModelFactory,
    resumableWizardFactory: DevicesResumableWizardViewModel.ViewModelFactory,
    devicesFooterFactory: DevicesFooterViewModel.Factory,
    telnoNixFactory: TelnoNixViewModel.ViewModelFactory,
    deviceCardActionResolver: DeviceCardActionResolver,
    currentNavigation: MutableState<DevicesScreenViewModel.Navigation?>,
    logger: AppLogger,
): DevicesScreenViewModel.ViewState {
    // The account number is passed only as an effect key, so switching accounts restarts event
    // collection for navigation.
    val navigationState = produceNavigationState(
        events,
        deviceCardActionResolver,
        authenticationRepository,
        account.number,
        currentNavigation,
    )
    // The current navigation value is passed so the alert effect keyed on it runs again each time
    // navigation becomes non-null.
    val deviceAlertState = produceDeviceAlertState(events, account, navigationState.value, alertRepository, logger)
    val quickActionsViewState = createDevicesQuickActionsViewState(events, account, property, devices, quickActionsFactory)
    val pickerViewState = createNorraVelViewState(events, account, property, devices, norraVelFactory)
    // The flag is collected as state, so toggling it recomposes and switches the wizard section
    // between a live view model and Hidden.
    val resumableWizardViewState = createDevicesResumableWizardViewState(
        events,
        account,
        resumableWizardFactory,
        featureFlagProvider.collectFlagAsState(DevicesResumableWizardsEnabledFlag).value,
    )
    // True unless the wizard state is Loaded with at least one wizard; for example, Hidden (flag
    // off) or Loading both give true.
    val hasNoResumableWizards = remember(resumableWizardViewState) {
        derivedStateOf {
            (resumableWizardViewState as? DevicesResumableWizardViewModel.ViewState.Loaded)?.resumableWizards.isNullOrEmpty()
        }
    }.value
    val footerViewState = createDevicesFooterViewState(
        events,
        account,
        property,
        devices,
        hasNoResumableWizards,
        quickActionsViewState,
        devicesFooterFactory,
    )
    // One flag state feeds both slots, so the top and bottom sections are always enabled or
    // disabled together.
    val telnoNixEnabled = featureFlagProvider.collectFlagAsState(DevicesTelnoNixFlag)
    val topSections = createTelnoNixViewState(
        TelnoNixSlot.top,
        events,
        account,
        property,
        telnoNixFactory,
        telnoNixEnabled.value,
    )
    val bottomSections = createTelnoNixViewState(
        TelnoNixSlot.bottom,
        events,
        account,
        property,
        telnoNixFactory,
        telnoNixEnabled.value,
    )
    // Keyed on every sub-state; navigationState and deviceAlertState are State objects read inside
    // derivedStateOf, so their value changes update the result without changing the keys.
    return remember(
        devices,
        navigationState,
        deviceAlertState,
        quickActionsViewState,
        pickerViewState,
        resumableWizardViewState,
        footerViewState,
        topSections,
        bottomSections,
    ) {
        derivedStateOf<DevicesScreenViewModel.ViewState> {
            // Loading is checked first, so a footer still Loading hides any error; an error
            // surfaces only once nothing is loading.
            val errorState = errorState(pickerViewState, footerViewState)
            when {
                isLoading(pickerViewState, resumableWizardViewState, footerViewState) -> DevicesScreenViewModel.ViewState.Loading
                errorState != null -> errorState
                else -> DevicesScreenViewModel.ViewState.Loaded(
                    navigationState.value,
                    deviceAlertState.value?.message,
                    quickActionsViewState,
                    pickerViewState,
                    resumableWizardViewState,
                    footerViewState,
                    topSections,
                    bottomSections,
                    featureFlagProvider.isEnabled(DevicesTelnoNixFlag),
                )
            }
        }
    }.value
}

// The screen is only in error when both the picker and the footer failed.
private fun errorState(
    pickerState: NorraVelViewModel.NorraVelViewState,
    footerState: DevicesFooterViewModel.State,
): DevicesScreenViewModel.ViewState.Error? {
    // Any picker state other than Hidden means the picker has content, so no screen-level error is
    // reported whatever the footer state.
    if (pickerState !is NorraVelViewModel.NorraVelViewState.Hidden) return null
    // NetworkError is matched before the general ErrorState, since it also satisfies the broader
    // branch and would otherwise be reported as Unknown.
    return when (footerState) {
        is DevicesFooterViewModel.State.ErrorState.NetworkError -> DevicesScreenViewModel.ViewState.Error.NetworkError
        is DevicesFooterViewModel.State.ErrorState -> DevicesScreenViewModel.ViewState.Error.Unknown
        else -> null
    }
}

/**
 * Loading when the resumable wizards or the footer are still Loading; a Hidden wizard section
 * (flag off) does not count as loading.
 */
private fun isLoading(
    pickerViewState: NorraVelViewModel.NorraVelViewState,
    resumableWizardViewState: DevicesResumableWizardViewModel.ViewState,
    footerViewState: DevicesFooterViewModel.State,
): Boolean {
    return resumableWizardViewState is DevicesResumableWizardViewModel.ViewState.Loading ||
        footerViewState is DevicesFooterViewModel.State.Loading
}

@Composable
private fun trackAnalytics(analyticsProvider: AnalyticsProvider) {
    // Each resume of the lifecycle sends one screen-view event, and the effect restarts if the
    // lifecycle or provider instance changes.
    val lifecycle = rememberPlatformLifecycle()
    LaunchedEffect(lifecycle, analyticsProvider) {
        lifecycle.repeatOnResumed {
            analyticsProvider.trackScreenViewed()
        }
    }
}

@Composable
private fun produceNavigationState(
    events: Flow<DevicesScreenViewModel.ScreenEvent>,
    deviceCardActionResolver: DeviceCardActionResolver,
    authenticationRepository: AuthenticationRepository,
    selectedRoute: String,
    currentNavigation: MutableState<DevicesScreenViewModel.Navigation?>,
): State<DevicesScreenViewModel.Navigation?> {
    // Local state that the navigation collectors write to; it survives restarts of the collection
    // effect.
    val navigation = remember { mutableStateOf<DevicesScreenViewModel.Navigation?>(null) }
    // currentNavigation.value is a key, so each change, such as the clear on resume, cancels the
    // running collection and starts a new one over the events flow.
    LaunchedEffect(events, currentNavigation.value, deviceCardActionResolver, selectedRoute, authenticationRepository) {
        // A new NavigationStateCollector is built for each event, holding both the local
        // navigation state and the shared currentNavigation.
        events.collect { event ->
            NavigationStateCollector(deviceCardActionResolver, navigation, currentNavigation, authenticationRepository).emit(event)
        }
    }

    return navigation
}

@Composable
private fun produceDeviceAlertState(
    events: Flow<DevicesScreenViewModel.ScreenEvent>,
    account: Account,
    navigation: DevicesScreenViewModel.Navigation?,
    alertRepository: AlertRepository,
    logger: AppLogger,
): State<DeviceAlert?> {
    // Remembered per account so a new alert flow is observed only when the account changes; the
    // state is null until the flow emits.
    val alertFlow = remember(account) { alertRepository.observeAlert(account.number) }
    val state = alertFlow.collectAsState(null)

    // Runs once per account and repository when this stage first composes.
    LaunchedEffect(account, alertRepository) {
        alertRepository.fetchAndCatchFlapjackException(account, logger)
    }
    LaunchedEffect(account, alertRepository, navigation) {
        // A null navigation is skipped because the effect above already covers the initial run;
        // only a non-null navigation triggers another call.
        if (navigation == null) return@LaunchedEffect
        alertRepository.fetchAndCatchFlapjackException(account, logger)
    }

    LaunchedEffect(events, account, alertRepository) {
        // collectLatest cancels a call still running when a newer Refresh arrives, so only the
        // latest request completes.
        events.filterIsInstance<DevicesScreenViewModel.ScreenEvent.Refresh>().collectLatest {
            alertRepository.fetchAndCatchFlapjackException(account, logger)
        }
    }

    return state
}

/**
 * Only ApiError.NoInternet becomes NetworkError; every other throwable, including other ApiError
 * types, becomes Unknown.
 */
private fun Throwable.toDeviceAlertState(): DevicesScreenViewModel.ViewState.Error {
    return when (this) {
        is ApiError.NoInternet, -> DevicesScreenViewModel.ViewState.Error.NetworkError
        else -> DevicesScreenViewModel.ViewState.Error.Unknown
    }
}

internal suspend fun AlertRepository.fetchAndCatchFlapjackException(
    account: Account,
    logger: AppLogger,
) {
    // Calls clearAlerts for the account number; a DomainException is reported and swallowed so the
    // calling effect keeps running, while other exceptions propagate.
    try {
        clearAlerts(
            account.number,
        )
    } catch (domainException: DomainException) {
        logger.reportError(domainException)
    }
}

@Composable
private fun createDevicesQuickActionsViewState(
    events: Flow<DevicesScreenViewModel.ScreenEvent>,
    account: Account,
    property: Property,
    devices: List<Device>,
    quickActionsFactory: QuickActionsViewModel.Factory,
): QuickActionsViewState {
    // Recreated whenever the account, property or device list changes, so state held inside the
    // quick-actions view model resets with it.
    val quickActionsViewModel = remember(account, property, devices) {
        quickActionsFactory.create(account, property, devices, null)
    }
    return quickActionsViewModel.present(mapToQuickActionsEvent(events))
}

@Composable
private fun createNorraVelViewState(
    events: Flow<DevicesScreenViewModel.ScreenEvent>,
    account: Account,
    property: Property,
    devices: List<Device>,
    norraVelFactory: NorraVelViewModel.NorraVelViewModelFactory,
): NorraVelViewModel.NorraVelViewState {
    // Keyed on account and devices only, so a property change with the same account and devices
    // keeps the existing view model.
    val pickerViewModel = remember(account, devices) {
        norraVelFactory.create(account, property, devices)
    }
    return pickerViewModel.present(mapToNorraVelAction(events))
}

@Composable
private fun createDevicesResumableWizardViewState(
    events: Flow<DevicesScreenViewModel.ScreenEvent>,
    account: Account,
    resumableWizardFactory: DevicesResumableWizardViewModel.ViewModelFactory,
    isEnabled: Boolean,
): DevicesResumableWizardViewModel.ViewState {
    return if (isEnabled) {
        // This remember sits inside the flag branch, so turning the flag off drops the view model
        // and turning it back on creates a new one.
        val resumableWizardViewModel = remember(account) { resumableWizardFactory.create(account) }
        resumableWizardViewModel.present(mapToDevicesResumableWizardAction(events))
    } else {
        DevicesResumableWizardViewModel.ViewState.Hidden
    }
}

@Composable
private fun createDevicesFooterViewState(
    events: Flow<DevicesScreenViewModel.ScreenEvent>,
    account: Account,
    property: Property,
    devices: List<Device>,
    hasNoResumableWizards: Boolean,
    quickActionsViewState: QuickActionsViewState,
    devicesFooterFactory: DevicesFooterViewModel.Factory,
): DevicesFooterViewModel.State {
    val quickActions = quickActionsViewState.quickActions
    // quickActions is a key, so a changed quick-action list recreates the footer even though the
    // factory receives only whether the list is non-empty.
    val footerViewModel = remember(account, property, devices, quickActions, hasNoResumableWizards) {
        devicesFooterFactory.create(
            account,
            property,
            devices,
            quickActionsViewState.quickActions.isNotEmpty(),
            hasNoResumableWizards,
        )
    }
    return footerViewModel.present(mapToFooterAction(events))
}

@Composable
private fun createTelnoNixViewState(
    slot: String,
    events: Flow<DevicesScreenViewModel.ScreenEvent>,
    account: Account,
    property: Property,
    telnoNixFactory: TelnoNixViewModel.ViewModelFactory,
    isEnabled: Boolean,
): List<DynamicSection> {
    return if (isEnabled) {
        // Each call site has its own remember slot, so the top and bottom slots get separate view
        // models even with identical keys.
        val telnoNixViewModel = remember(account, property) {
            telnoNixFactory.create(slot, account.number, null, property.id)
        }
        // A null result from present, as well as a disabled flag, yields an empty section list.
        telnoNixViewModel.present(mapToTelnoNixAction(events))?.sections ?: emptyList()
    } else {
        emptyList()
    }
}

@Composable
private fun mapToQuickActionsEvent(
    events: Flow<DevicesScreenViewModel.ScreenEvent>,
): Flow<QuickActionEvent?> {
    // Remembered per events flow so each sub-view-model receives the same flow instance across
    // recompositions; being cold, each collection of it starts its own collection of events.
    return remember(events) {
        flow<QuickActionEvent?> { events.collect(QuickActionsEventCollector(this)) }
    }
}

@Composable
private fun mapToNorraVelAction(
    events: Flow<DevicesScreenViewModel.ScreenEvent>,
): Flow<NorraVelViewModel.NorraVelEvent?> {
    return remember(events) {
        // Same pattern as the quick-actions mapping: the collector receives the outer
        // FlowCollector and forwards whatever it maps into the picker's flow.
        flow<NorraVelViewModel.NorraVelEvent?> { events.collect(NorraVelActionCollector(this)) }
    }
}

@Composable
private fun mapToDevicesResumableWizardAction(
    events: Flow<DevicesScreenViewModel.ScreenEvent>,
): Flow<DevicesResumableWizardViewModel.Event?> {
    return remember(events) {
        // Wraps events for the resumable wizards; the flow is rebuilt only when the events flow
        // instance changes.
        flow<DevicesResumableWizardViewModel.Event?> {
            events.collect(ResumableWizardActionCollector(this))
        }
    }
}

@Composable
private fun mapToFooterAction(
    events: Flow<DevicesScreenViewModel.ScreenEvent>,
): Flow<DevicesFooterViewModel.Event?> {
    return remember(events) {
        // Footer events come from the same screen events, mapped by FooterActionCollector.
        flow<DevicesFooterViewModel.Event?> { events.collect(FooterActionCollector(this)) }
    }
}

@Composable
private fun mapToTelnoNixAction(
    events: Flow<DevicesScreenViewModel.ScreenEvent>,
): Flow<TelnoNixEvent?> {
    return remember(events) {
        // TelnoNix events for both slots come from separately remembered flows over the same
        // events.
        flow<TelnoNixEvent?> { events.collect(TelnoNixActionCollector(this)) }
    }
}

// Tapping the footer's add device button is forwarded to the resumable wizards.
internal fun toResumableWizardEvent(action: DevicesFooterViewModel.Event): DevicesResumableWizardViewModel.Event? {
    val addDeviceEvent = DevicesResumableWizardViewModel.Event.OnAddDeviceFooterButtonClicked
    // Only an OnButtonTapped whose button is AddDevice maps to the wizard event; every other
    // footer event gives null.
    return if (
        action is DevicesFooterViewModel.Event.OnButtonTapped &&
        action.button is DevicesFooterViewModel.Button.AddDevice
    ) {
        addDeviceEvent
    } else {
        null
    }
}

@Composable
private fun propertyNetworkState(
    account: Account,
    propertyRepository: PropertyRepository,
): NetworkState<Property?> {
    // A new Loading state is created per account, and because the effect below is keyed on it,
    // switching accounts restarts property observation.
    val state = remember(account) { mutableStateOf<NetworkState<Property?>>(NetworkState.Loading) }

    LaunchedEffect(state, propertyRepository, account.number) {
        // Each emission, including null, is wrapped in Success, so once the flow emits the stage
        // never returns to Loading for this account.
        propertyRepository.observeProperty(account.number)
            .collect { property -> state.value = NetworkState.Success(property) }
    }

    return state.value
}

@Composable
private fun devicesNetworkState(
    events: Flow<DevicesScreenViewModel.ScreenEvent>,
    account: Account,
    property: Property,
    deviceListSource: DeviceListSource,
    refreshCallaNoUseCase: RefreshCallaNoUseCase,
    currentNavigation: MutableState<DevicesScreenViewModel.Navigation?>,
    logger: AppLogger,
): State<NetworkState<List<Device>>> {
    // Starts true so the first composition shows Loading until the first refresh finishes; not
    // keyed, so it persists across account changes.
    val refreshing = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<DomainException?>(null) }
    // Device list from the source, null until the first emission; recollected when the account,
    // property or source changes.
    val devices = remember(account, property, deviceListSource) {
        deviceListSource.getDevices(account, property)
    }.collectAsState(null)

    // Remembered per account, property and logger; a new lambda restarts both effects below
    // because they are keyed on it.
    val refreshDevices = remember<suspend () -> Unit>(account, property, logger) {
        {
            try {
                // The previous error is cleared before each attempt, so a successful retry removes
                // an earlier Error state.
                error.value = null
                refreshCallaNoUseCase.refreshDashboard(account, property)
            } catch (domainException: DomainException) {
                logger.reportError(domainException)
                error.value = domainException
            } finally {
                // Cleared in finally so Loading ends whether the refresh succeeded, failed with a
                // DomainException, or threw something else.
                refreshing.value = false
            }
        }
    }

    // Reloads the devices whenever the screen is resumed.
    val lifecycle = rememberPlatformLifecycle()
    // Returning to the screen clears the pending navigation so it is not acted on again, and sets
    // refreshing so the devices show Loading until refreshDevices finishes. Changes to
    // currentNavigation do not restart the resume loop.
    LaunchedEffect(refreshDevices, lifecycle) {
        lifecycle.repeatOnResumed {
            currentNavigation.value = null
            refreshing.value = true
            refreshDevices()
        }
    }
    LaunchedEffect(events, refreshDevices) {
        // Plain collect handles Refresh events one at a time, so a new request is not taken up
        // until the current refresh finishes, unlike the alert refresh.
        events.filterIsInstance<DevicesScreenViewModel.ScreenEvent.Refresh>().collect {
            refreshing.value = true
            refreshDevices()
        }
    }

    // Reads refreshing, error and devices inside derivedStateOf, so a change to any of them
    // recomputes the state. Example: a refresh fails after the device flow has already emitted a
    // list, giving Success with that list; it fails before any emission, giving Error; it succeeds
    // before any emission, giving Success with an empty list.
    return remember(devices) {
        derivedStateOf<NetworkState<List<Device>>> {
            val currentError = error.value
            val currentDevices = devices.value
            when {
                refreshing.value -> {
                    NetworkState.Loading
                }
                currentError != null && currentDevices == null -> {
                    NetworkState.Error(currentError)
                }
                else -> {
                    NetworkState.Success(currentDevices ?: emptyList())
                }
            }
        }
    }
}

internal fun createAuthenticatedUrl(
    domain: String,
    path: String,
    url: Uri,
    authenticationRepository: AuthenticationRepository,
): InternalLink? {
    // Returns null when there is no user token; otherwise the token is combined with the url,
    // domain and path into an AuthenticatedInternalLink.
    return authenticationRepository.getUserToken()?.token?.let { token ->
        AuthenticatedInternalLink(
            url,
            domain,
            path,
            token,
        )
    }
}
