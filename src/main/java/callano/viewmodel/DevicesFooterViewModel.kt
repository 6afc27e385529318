/*
 * Builds the Compose view state for the devices footer: an Add Device button, an optional static
 * promo card and, when the multi-property flag is on, a property picker backed by a child EvreLio
 * view model. The internal viewState extension takes the UI event flow and passes it to separate
 * composable producers. The picker, navigation and button producers and the analytics tracker each
 * collect those events in their own LaunchedEffect, while the promo card follows a repository and
 * a flag. Their results are merged in one derivedStateOf, and the button load state decides
 * between Loading, an error or Loaded. A navigation target stays set until the UI sends
 * NavigationHandled.
 */
package callano.viewmodel

import kotlinx.coroutines.flow.Flow
import account.model.Account
import android.annotation.SuppressLint
import app.analytics4.AnalyticsProvider
import app.devices2.Device
import app.energy3.InternalLink
import app.featureflags.FeatureFlagManager
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.property3.Property
import app.property4.PropertyRepository
import app.fentania.repository2.KrakenProductRepository
import app.fentania.repository2.FentaNiaEligibilityRepository
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import devices.quickaction.HasDevicesChecker
import devices.quickaction.ShowAddDeviceUseCase
import callano.viewmodel.DevicesEvreLioViewModel.DevicesEvreLioViewModelFactory
import callano.viewmodel.DevicesEvreLioViewModel.DevicesEvreLioViewState
import com.eygraber.uri.Uri
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.analytics4.AnalyticsEvent
import app.energy3.ExternalLink
import app.error.DomainException
import app.error.NoInternetError
import app.logging.reportError
import app.property4.SelectedPropertyProvider
import app.tormevik.model.FentaNiaDeviceType
import app.fentania.repository2.ValuePropositionContent
import app.fentania.repository2.ValuePropositionRepository
import app.fentania.repository2.getValuePropositionContent
import featureflag.DevicesTelnoNixFlag
import featureflag.DevicesFooterValuePropositionFlag
import featureflag.DevicesMultiPropertySelectorEnabledFlag
import flags.FeatureFlagManager as FeatureFlagProvider
import flagstate.collectAsState as observeAsState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.mapNotNull
import callano.viewmodel.DevicesFooterViewModel.Button
import callano.viewmodel.DevicesFooterViewModel.Event
import callano.viewmodel.DevicesFooterViewModel.NavigationState
import callano.viewmodel.DevicesFooterViewModel.PropertySelectorState
import callano.viewmodel.DevicesFooterViewModel.StaticPromoCard
import callano.viewmodel.DevicesFooterViewModel.State as ViewModelState
import callano.viewmodel.DevicesEvreLioViewModel.EvreLioEvent
import callano.viewmodel.DevicesEvreLioViewModel.DevicesEvreLioViewState.Property as EvreLioProperty

/**
 * Holds the per-screen inputs (account, property, devices and two flags) together with the
 * injected repositories and helpers, and exposes them through a composable viewState. It has no
 * mutable fields of its own; all runtime state lives in Compose state created during composition.
 */
@Stable
class DevicesFooterViewModel(
    private val account: Account,
    private val property: Property,
    private val devices: List<Device>,
    private val showQuickActions: Boolean,
    private val isNewOnboardingAllowed: Boolean,
    private val showAddDevice: ShowAddDeviceUseCase,
    private val showFentaNiaSolbeNiaUseCase: HasDevicesChecker,
    private val flexEligibilityRepository: FentaNiaEligibilityRepository,
    private val valuePropositionRepository: KrakenProductRepository,
    private val propertyRepository: PropertyRepository,
    private val devicesEvreLioViewModelFactory: DevicesEvreLioViewModelFactory,
    private val featureFlagManager: FeatureFlagManager,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger
) : ComposeViewModel<DevicesFooterViewModel.Event, DevicesFooterViewModel.State>() {

    /**
     * Button has only AddDevice, so every when over a Button has a single branch.
     */
    sealed interface Button {
        data object AddDevice : Button
    }

    /**
     * NotApplicable means a tap on Add Device navigates straight away: the multi-property flag is
     * off or there is only one property. Hidden means there are several properties but the picker
     * is closed. Loading means picker data is still loading, and it keeps the buttons in Loading
     * too. ShowSelector means the picker was opened by an Add Device tap.
     */
    sealed class PropertySelectorState {
        data object Hidden : PropertySelectorState()
        data object NotApplicable : PropertySelectorState()
        data object Loading : PropertySelectorState()
        data object ShowSelector : PropertySelectorState()
    }

    /**
     * One-shot navigation targets set by navigationState and cleared to null when a
     * NavigationHandled event arrives.
     */
    sealed class NavigationState {
        data class ShowAddDevice(
            val selectedAccountNumber: String,
            val selectedProperty: String
        ) : NavigationState()

        data class OnOpenLink(val link: InternalLink) : NavigationState()
        data class ShowIneligibleToAddDevice(val selectedAccountNumber: String) : NavigationState()
        data class ShowDevicesEnableNotificationsPrompt(
            val selectedAccountNumber: String,
            val selectedProperty: String
        ) : NavigationState()
    }


    /**
     * Filled field by field from ValuePropositionContent by toStaticPromoCard.
     */
    data class StaticPromoCard(
        val imageUrl: String,
        val title: String,
        val body: String,
        val ctaTitle: String,
        val ctaUrl: Uri
    )

    /**
     * UI events. One flow of these is collected at once by several producers, so each event can
     * update analytics, the picker and navigation together.
     */
    sealed interface Event {
        data class OnButtonTapped(val button: Button) : Event
        data object NavigationHandled : Event
        data object Refresh : Event
        data object EvreLioDismissed : Event
        data class PropertyClicked(val propertyId: String) : Event
        data class ConfirmPropertyClicked(val propertyId: String) : Event
        data class OnPromoCardCtaTapped(val url: Uri) : Event
    }

    /**
     * Loaded is produced only when the button load state is Loaded. A failed button load becomes
     * an ErrorState, and any other load state becomes Loading.
     */
    sealed interface State {
        data object Loading : State

        /**
         * navigationState is null while there is nothing to navigate to; staticPromoCard is null
         * when no card is shown.
         */
        data class Loaded(
            val buttons: List<Button>,
            val staticPromoCard: StaticPromoCard?,
            val propertySelectorState: PropertySelectorState,
            val evreLioState: DevicesEvreLioViewState,
            val navigationState: NavigationState?,
            val telnoNixFeatureFlagEnabled: Boolean,
        ) : State

        /**
         * NetworkError is chosen only for NoInternetError; every other failure maps to Unknown.
         */
        sealed class ErrorState : State {
            data object Unknown : ErrorState()
            data object NetworkError : ErrorState()
        }
    }

    /**
     * Passes the event flow and all fourteen constructor values to createViewState, in constructor
     * order.
     */
    @SuppressLint("SupportAnnotationUsage")
    @Composable
    override fun viewState(events: Flow<Event>) = createViewState(
        events,
        account,
        property,
        devices,
        showQuickActions,
        isNewOnboardingAllowed,
        showAddDevice,
        showFentaNiaSolbeNiaUseCase,
        flexEligibilityRepository,
        valuePropositionRepository,
        propertyRepository,
        devicesEvreLioViewModelFactory,
        featureFlagManager,
        analyticsProvider,
        logger
    )

    /**
     * Splits the per-screen values (account, property, devices and the two flags) from the
     * long-lived dependencies, which DefaultFactory holds.
     */
    interface Factory :
        ComposeViewModelFactory<Event, State> {
        fun create(
            account: Account,
            property: Property,
            devices: List<Device>,
            showQuickActions: Boolean,
            isNewOnboardingAllowed: Boolean,
        ): ComposeViewModel<Event, State>
    }

    /**
     * Holds the shared dependencies once and combines them with the per-screen values in each
     * create call.
     */
    class DefaultFactory(
        private val showAddDevice: ShowAddDeviceUseCase,
        private val showFentaNiaSolbeNiaUseCase: HasDevicesChecker,
        private val flexEligibilityRepository: FentaNiaEligibilityRepository,
        private val valuePropositionRepository: KrakenProductRepository,
        private val propertyRepository: PropertyRepository,
        private val devicesEvreLioViewModelFactory: DevicesEvreLioViewModelFactory,
        private val featureFlagManager: FeatureFlagManager,
        private val analyticsProvider: AnalyticsProvider,
        private val logger: AppLogger
    ) : Factory {
        /**
         * Builds a new view model on each call, and nothing is cached between calls.
         */
        override fun create(
            account: Account,
            property: Property,
            devices: List<Device>,
            showQuickActions: Boolean,
            isNewOnboardingAllowed: Boolean,
        ): ComposeViewModel<Event, State> = DevicesFooterViewModel(
            account,
            property,
            devices,
            showQuickActions,
            isNewOnboardingAllowed,
            showAddDevice,
            showFentaNiaSolbeNiaUseCase,
            flexEligibilityRepository,
            valuePropositionRepository,
            propertyRepository,
            devicesEvreLioViewModelFactory,
            featureFlagManager,
            analyticsProvider,
            logger
        )
    }
}

/**
 * Remembered per flow instance, so recompositions hand the child view model the same derived flow
 * instead of a new one.
 */
@Composable
private fun Flow<Event>.mapToEvreLioAction(): Flow<EvreLioEvent> =
    remember(this) {
        // Only PropertyClicked reaches the picker, as SelectProperty carrying the same property
        // id.
        filterIsInstance<Event.PropertyClicked>()
            .mapNotNull { EvreLioEvent.SelectProperty(it.propertyId) }
    }

/**
 * Produces the picker state used by both the selector and navigation logic.
 */
@Composable
private fun Flow<Event>.evreLioViewState(
    evreLioViewModelFactory: DevicesEvreLioViewModelFactory,
    isMultiPropertyEnabled: Boolean,
): DevicesEvreLioViewState {
    // The child view model exists only while the multi-property flag is on. Turning the flag off
    // leaves this branch, so its remembered instance is dropped from composition.
    if (isMultiPropertyEnabled) {
        // Created once per stay in this branch, so recompositions keep the same child view model.
        val evreLio = remember { evreLioViewModelFactory.create() }
        // Feeds the child view model with the PropertyClicked events turned into SelectProperty by
        // mapToEvreLioAction.
        return evreLio.viewState(mapToEvreLioAction())
    }
    // Without multi-property support the picker stays empty
    return DevicesEvreLioViewState(false, false, null, emptyList())
}

@Suppress("LongMethod", "SamShouldBeLambda", "CyclomaticComplexMethod")
@Composable
private fun Flow<Event>.trackAnalytics(
    propertySelectorState: PropertySelectorState,
    analyticsProvider: AnalyticsProvider,
) {
    // Track the property selector being shown
    LaunchedEffect(propertySelectorState) {
        // The effect restarts whenever the selector state changes, so the shown event fires each
        // time the state becomes ShowSelector, not just the first time.
        if (propertySelectorState == PropertySelectorState.ShowSelector) {
            analyticsProvider.trackEvent(
                AnalyticsEvent.DevicePropertySelectionShown,
            )
        }
    }

    // Restarts, and so resubscribes, only when the event flow or the provider instance changes.
    LaunchedEffect(this, analyticsProvider) {
        // Tracking is a side channel: the same events are also handled by the navigation and
        // picker collectors.
        collectLatest { event ->
            when (event) {
                // Track promo card CTA taps
                is Event.OnPromoCardCtaTapped ->
                    analyticsProvider.trackEvent(
                        AnalyticsEvent.DevicesFooterStaticPromoCardClicked,
                    )

                // Track button taps
                is Event.OnButtonTapped ->
                    when (event.button) {
                        is Button.AddDevice -> analyticsProvider.trackEvent(
                            AnalyticsEvent.DevicesAddDeviceButtonClicked,
                        )
                    }

                // Track property selections
                is Event.PropertyClicked ->
                    analyticsProvider.trackEvent(
                        AnalyticsEvent.DevicePropertySelectionConfirmed,
                    )

                else -> {} // Don't track other events
            }
        }
    }
}

/**
 * Event flow in, ViewModelState out. Sub-states that change on their own are kept as State
 * objects, so the final derivedStateOf can read them without remembering itself again.
 */
@Composable
@Suppress("LongMethod", "LongParameterList")
internal fun Flow<Event>.viewState(
    account: Account,
    selectedPropertyProvider: SelectedPropertyProvider,
    devices: List<Device>,
    telnoNixFeatureFlagEnabled: Boolean,
    telnoNixEnabled: Boolean,
    showAddDeviceUseCase: ShowAddDeviceUseCase,
    hasDevicesChecker: HasDevicesChecker,
    fentaNiaEligibilityRepository: FentaNiaEligibilityRepository,
    valuePropositionRepository: ValuePropositionRepository,
    propertyRepository: PropertyRepository,
    evreLioViewModelFactory: DevicesEvreLioViewModelFactory,
    featureFlagProvider: FeatureFlagProvider,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger,
): ViewModelState {
    // Starts as an empty set, so an Add Device tap before eligibility first arrives is treated as
    // ineligible in navigationState.
    val approvedDeviceTypes by remember(account) {
        fentaNiaEligibilityRepository.observeEligibility(account)
    }.collectAsState(initial = emptySet())
    // A live flag value; when it flips, the picker and selector states are rebuilt from their
    // remember keys.
    val isMultiPropertyEnabled by featureFlagProvider.observeAsState(DevicesMultiPropertySelectorEnabledFlag)

    // Computed before the selector, because the selector and navigation both read its isLoading,
    // hasMultipleProperties and properties.
    val evreLioState = evreLioViewState(evreLioViewModelFactory, isMultiPropertyEnabled)
    // Returned as a State, so produceAddDeviceButtons can read it inside its derivedStateOf and
    // stay in Loading while the picker loads.
    val selectorState =
        propertySelectorState(
            account = account,
            evreLioState = evreLioState,
            telnoNixOnboardingEnabled = telnoNixEnabled,
            isMultiPropertyEnabled = isMultiPropertyEnabled,
        )
    // Given a snapshot value, so the shown event is tied to changes of the selector state.
    trackAnalytics(selectorState.value, analyticsProvider)

    // Reads the selector value from this composition. With several properties the selector is
    // Hidden when Add Device is tapped, so navigation waits for a PropertyClicked instead of
    // navigating straight away.
    val navigation =
        navigationState(
            account = account,
            selectedPropertyId = selectedPropertyProvider.selectedPropertyId,
            telnoNixEnabled = telnoNixEnabled,
            propertySelectorState = selectorState.value,
            properties = evreLioState.properties,
            approvedDeviceTypes = approvedDeviceTypes,
            hasDevicesChecker = hasDevicesChecker,
            propertyRepository = propertyRepository,
            logger = logger,
        )
    // Decides whether the state is Loading, Failed or Loaded, and so which top-level state the
    // screen gets.
    val buttons =
        produceAddDeviceButtons(
            account = account,
            devices = devices,
            telnoNixFeatureFlagEnabled = telnoNixFeatureFlagEnabled,
            showAddDeviceUseCase = showAddDeviceUseCase,
            fentaNiaEligibilityRepository = fentaNiaEligibilityRepository,
            propertySelectorState = selectorState,
            logger = logger,
        )
    // Computed independently of the buttons, but only shown once the buttons are Loaded.
    val staticPromoCard =
        produceStaticPromoCard(
            devices = devices,
            repository = valuePropositionRepository,
            featureFlagProvider = featureFlagProvider,
            logger = logger,
        )

    // The derivedStateOf reads the State values inside it, so changes to buttons, navigation,
    // promo card or selector update the result without rebuilding it.
    return remember(buttons, navigation, staticPromoCard, selectorState, evreLioState) {
        derivedStateOf<ViewModelState> {
            // For example, a refresh that threw NoInternetError before showAddDevice emitted gives
            // Failed, which maps to ErrorState.NetworkError.
            when (val loadState = buttons.value) {
                // In the Loaded branch the telnoNix flag field is read from featureFlagProvider
                // each time the state is derived, separately from the telnoNixFeatureFlagEnabled
                // parameter used for the buttons.
                ButtonsLoadState.Loading ->
                    ViewModelState.Loading

                is ButtonsLoadState.Failed ->
                    loadState.e.mapExceptionToState()

                is ButtonsLoadState.Loaded ->
                    ViewModelState.Loaded(
                        buttons = loadState.buttons,
                        staticPromoCard = staticPromoCard.value,
                        propertySelectorState = selectorState.value,
                        evreLioState = evreLioState,
                        navigationState = navigation.value,
                        telnoNixFeatureFlagEnabled =
                            featureFlagProvider.get(DevicesTelnoNixFlag),
                    )
            }
        }
    }.value
}

@Composable
private fun Flow<Event>.navigationState(
    account: Account,
    selectedPropertyId: String,
    telnoNixEnabled: Boolean,
    propertySelectorState: PropertySelectorState,
    properties: List<EvreLioProperty>,
    approvedDeviceTypes: Set<FentaNiaDeviceType>,
    hasDevicesChecker: HasDevicesChecker,
    propertyRepository: PropertyRepository,
    logger: AppLogger,
): State<NavigationState?> {
    // Current navigation target; reset once the UI reports it as handled
    val navigationState = remember { mutableStateOf<NavigationState?>(null) }
    val coroutineScope = rememberCoroutineScope()

    // The lambda captures these values, so each is a key. A change cancels the running collector
    // and starts a new one that sees the current selector state, properties and eligibility.
    LaunchedEffect(
        this,
        account,
        selectedPropertyId,
        telnoNixEnabled,
        approvedDeviceTypes,
        properties,
        coroutineScope,
        propertySelectorState,
        propertyRepository,
        logger,
    ) {
        // collectLatest cancels handling of one event if the next arrives while the suspend
        // eligibility and notification check is still running.
        this@navigationState.collectLatest { event ->
            when (event) {
                is Event.NavigationHandled -> navigationState.value = null

                is Event.OnPromoCardCtaTapped ->
                    navigationState.value = NavigationState.OnOpenLink(ExternalLink(event.url))

                is Event.OnButtonTapped -> {
                    // Currently, there is only "Add a device" button
                    if (event.button !is Button.AddDevice) throw NoWhenBranchMatchedException()

                    // Without telnoNix onboarding a tap on Add Device sets no navigation here.
                    if (!telnoNixEnabled) return@collectLatest

                    // If property picker is shown, wait for property selection instead of direct navigation
                    if (propertySelectorState != PropertySelectorState.NotApplicable) return@collectLatest

                    // Single-property path: eligibility means at least one approved device type
                    // for the account, e.g. an empty set gives ShowIneligibleToAddDevice.
                    val isEligible = approvedDeviceTypes.isNotEmpty()
                    navigationState.value =
                        getNavigationStateForAddDeviceButton(
                            isEligible = isEligible,
                            showNotificationPrompt = hasDevicesChecker,
                            selectedAccountNumber = account.number,
                            selectedPropertyId = selectedPropertyId,
                        )
                }

                is Event.PropertyClicked -> {
                    // Multi-property path: a picker selection decides eligibility, account and
                    // property from the chosen entry instead of the footer's own account.
                    try {
                        // first throws NoSuchElementException when no property has this id, for
                        // example if the list changed after the picker was shown.
                        val selected = properties.first { it.id == event.propertyId }

                        // Per-property eligibility replaces the account-wide approvedDeviceTypes
                        // check used for the direct tap.
                        val isEligibleForOnboarding = selected.isEligibleForOnboarding
                        navigationState.value =
                            getNavigationStateForAddDeviceButton(
                                isEligible = isEligibleForOnboarding,
                                showNotificationPrompt = hasDevicesChecker,
                                selectedAccountNumber = selected.account.number,
                                selectedPropertyId = selected.id,
                            )
                    } catch (e: NoSuchElementException) {
                        // A missing property is logged and navigation is left unchanged, so the
                        // collector keeps running.
                        logger.logError(
                            throwable = IllegalStateException(
                                "Property with id ${event.propertyId} not found when selecting property for onboarding.",
                            ),
                        )
                    }
                }

                else -> {}
            }
        }
    }

    return navigationState
}

/**
 * Computes the [NavigationState] for the Add Device button from the onboarding eligibility
 * and the notification prompt check.
 */
private suspend fun getNavigationStateForAddDeviceButton(
    isEligible: Boolean,
    showNotificationPrompt: HasDevicesChecker,
    selectedAccountNumber: String,
    selectedPropertyId: String,
): NavigationState =
    when {
        // Checked first, so an ineligible user gets ShowIneligibleToAddDevice without check being
        // called.
        !isEligible ->
            NavigationState.ShowIneligibleToAddDevice(
                selectedAccountNumber,
            )

        // A suspend check. A true result sends an eligible user to the notifications prompt first,
        // and false goes straight to ShowAddDevice with the same account and property.
        showNotificationPrompt.check() ->
            NavigationState.ShowDevicesEnableNotificationsPrompt(
                selectedAccountNumber,
                selectedPropertyId,
            )

        else ->
            NavigationState.ShowAddDevice(
                selectedAccountNumber,
                selectedPropertyId,
            )
    }

@Composable
@Suppress("LongParameterList")
private fun Flow<Event>.produceAddDeviceButtons(
    account: Account,
    devices: List<Device>,
    telnoNixFeatureFlagEnabled: Boolean,
    showAddDeviceUseCase: ShowAddDeviceUseCase,
    fentaNiaEligibilityRepository: FentaNiaEligibilityRepository,
    propertySelectorState: State<PropertySelectorState>,
    logger: AppLogger,
): State<ButtonsLoadState> {
    // Starts true, so the first composition reports Loading until the first refresh finishes.
    val isLoading = remember { mutableStateOf(true) }
    // Holds the last refresh failure. It is cleared at the start of each refresh, so a successful
    // retry removes a Failed state.
    val error = remember { mutableStateOf<DomainException?>(null) }

    // Reduced to a Boolean so the use-case flow is rebuilt only when the list changes between
    // empty and non-empty, not on every device change.
    val hasDevices = devices.isNotEmpty()
    // Null until the use case emits. The Failed branch uses this: an error counts only while no
    // answer has arrived.
    val showAddDevice by remember(account, hasDevices, showAddDeviceUseCase) {
        showAddDeviceUseCase.showAddDevice(account, hasDevices)
    }.collectAsState(initial = null)

    // Remembered so the LaunchedEffect keys below stay stable across recompositions. It resets the
    // error, marks loading, refreshes eligibility and always clears loading in finally. Only
    // DomainException is caught here.
    val fetchButtons =
        remember<suspend () -> Unit>(account, fentaNiaEligibilityRepository, logger) {
            {
                try {
                    error.value = null
                    isLoading.value = true
                    fentaNiaEligibilityRepository.refreshEligibility(account)
                } catch (e: DomainException) {
                    logger.reportError(e)
                    error.value = e
                } finally {
                    isLoading.value = false
                }
            }
        }

    // Refetch whenever the set of devices changes
    LaunchedEffect(fetchButtons, devices.map { it.id }) {
        // Keyed on the list of device ids, so adding, removing or reordering devices refetches,
        // while the same ids with changed contents do not.
        fetchButtons()
    }

    // Each Refresh event reruns the same fetch; a Refresh during a running fetch waits until that
    // fetch returns.
    LaunchedEffect(this, fetchButtons) {
        // filterIsInstance keeps only Refresh, so other events do not refetch.
        filterIsInstance<Event.Refresh>().collect { fetchButtons() }
    }

    // showAddDevice and the telnoNix flag are plain values, so they are keys. isLoading, error and
    // the selector state are State objects read inside and tracked by derivedStateOf.
    return remember(showAddDevice, propertySelectorState, telnoNixFeatureFlagEnabled) {
        // Order matters: loading wins over everything, then picker loading, then an error with no
        // answer. For example, showAddDevice true with the flag off gives [AddDevice], while the
        // flag on gives an empty list.
        derivedStateOf<ButtonsLoadState> {
            val currentError = error.value
            when {
                isLoading.value -> ButtonsLoadState.Loading
                propertySelectorState.value is PropertySelectorState.Loading -> ButtonsLoadState.Loading
                currentError != null && showAddDevice == null -> ButtonsLoadState.Failed(currentError)
                showAddDevice == true && !telnoNixFeatureFlagEnabled ->
                    ButtonsLoadState.Loaded(listOf(Button.AddDevice))

                else -> ButtonsLoadState.Loaded(emptyList())
            }
        }
    }
}

@Composable
@Suppress("LongMethod", "LongParameterList")
private fun Flow<Event>.propertySelectorState(
    account: Account,
    evreLioState: DevicesEvreLioViewState,
    telnoNixOnboardingEnabled: Boolean,
    isMultiPropertyEnabled: Boolean,
): State<PropertySelectorState> {
    // Keyed only on account and flag, so later picker changes reach this state only through the
    // effect below.
    val state =
        remember(account, isMultiPropertyEnabled) {
            // First guess before the picker reports: with the flag on and the picker not loading
            // it starts Hidden, even for a single property, until the effect below corrects it.
            mutableStateOf(
                when {
                    !isMultiPropertyEnabled -> PropertySelectorState.NotApplicable
                    evreLioState.isLoading -> PropertySelectorState.Loading
                    else -> PropertySelectorState.Hidden
                },
            )
        }

    // Follow the picker state unless the selector is currently shown
    LaunchedEffect(
        evreLioState,
        isMultiPropertyEnabled,
        state,
    ) {
        // While the selector is shown, picker updates must not overwrite it; only PropertyClicked
        // or EvreLioDismissed hide it again.
        if (isMultiPropertyEnabled && state.value != PropertySelectorState.ShowSelector) {
            // For example, a finished picker with one property gives NotApplicable, and with two
            // properties gives Hidden.
            state.value =
                when {
                    evreLioState.isLoading -> PropertySelectorState.Loading
                    !evreLioState.hasMultipleProperties -> PropertySelectorState.NotApplicable
                    else -> PropertySelectorState.Hidden
                }
        }
    }

    LaunchedEffect(
        this,
        evreLioState,
        isMultiPropertyEnabled,
        state,
        telnoNixOnboardingEnabled,
    ) {
        // Runs beside the navigation collector for the same tap. Navigation reads the state from
        // before this update, so with several properties it does nothing while this sets
        // ShowSelector.
        collectLatest { event ->
            when (event) {
                is Event.OnButtonTapped -> {
                    // Button has only AddDevice, so this throw is not reached with the current
                    // types.
                    if (event.button !is Button.AddDevice) throw NoWhenBranchMatchedException()

                    // Without telnoNix onboarding a tap leaves the selector as it is.
                    if (!telnoNixOnboardingEnabled) return@collectLatest

                    // Only several properties with the flag on open the picker; both other cases
                    // give NotApplicable.
                    state.value =
                        if (!isMultiPropertyEnabled) {
                            PropertySelectorState.NotApplicable
                        } else if (evreLioState.hasMultipleProperties) {
                            PropertySelectorState.ShowSelector
                        } else {
                            PropertySelectorState.NotApplicable
                        }
                }

                is Event.PropertyClicked, is Event.EvreLioDismissed ->
                    state.value = PropertySelectorState.Hidden

                else -> {}
            }
        }
    }

    return state
}

/**
 * Errors are reported and swallowed, so a failed refresh leaves the card showing whatever content
 * the repository already emits instead of cancelling the effect.
 */
private suspend fun ValuePropositionRepository.fetchAndCatchFlapjackException(logger: AppLogger) {
    // Only DomainException is caught here; other throwables propagate.
    try {
        refresh()
    } catch (e: DomainException) {
        logger.reportError(e)
    }
}

/**
 * Used for failed button loads only.
 */
private fun Throwable.mapExceptionToState(): ViewModelState.ErrorState =
    when (this) {
        is NoInternetError -> ViewModelState.ErrorState.NetworkError
        else -> ViewModelState.ErrorState.Unknown
    }

/**
 * Emits null until content arrives, when devices exist, or while the flag is off.
 */
@Composable
private fun produceStaticPromoCard(
    devices: List<Device>,
    repository: ValuePropositionRepository,
    featureFlagProvider: FeatureFlagProvider,
    logger: AppLogger,
): State<StaticPromoCard?> {
    // Remembered without keys, so the content flow is created once per composition of this
    // producer.
    val valuePropositionContent =
        remember { repository.getValuePropositionContent() }.collectAsState(initial = null)
    // Kept as a State object so the derivedStateOf below tracks flag changes.
    val promoContentEnabled = featureFlagProvider.observeAsState(DevicesFooterValuePropositionFlag)

    // Refreshes the content each time the flag value changes, and only while it is true.
    LaunchedEffect(promoContentEnabled.value) {
        if (promoContentEnabled.value) {
            repository.fetchAndCatchFlapjackException(logger)
        }
    }

    // devices is a plain list, so it is a key. The content and the flag are States read inside.
    return remember(devices, valuePropositionContent, promoContentEnabled) {
        derivedStateOf<StaticPromoCard?> {
            // The promo card is only shown while there are no devices
            when (devices.isEmpty() && promoContentEnabled.value) {
                // With no devices and the flag on, the card is still null until the content flow
                // emits something other than null.
                true -> valuePropositionContent.value?.toStaticPromoCard()
                false -> null
            }
        }
    }
}

/**
 * Copies the five fields in the same order as the StaticPromoCard constructor.
 */
private fun ValuePropositionContent.toStaticPromoCard(): StaticPromoCard =
    StaticPromoCard(imageUrl, title, body, ctaTitle, ctaUrl)
