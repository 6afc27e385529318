/*
 * Drives the start-test screen, which walks a user through triggering a test charge of their
 * connected device or vehicle. Startup resolves the integration provider once, caches it, and
 * publishes the instructional Content state. A later test-charge request logs an analytics event,
 * marks the test as in progress and calls the charge use case. On failure, the screen state
 * becomes a connection card built from the error; on success, a navigation event is raised.
 * Navigation is exposed as a nullable StateFlow, so the UI must call clearNavigationEvent after
 * handling each event before an equal event can be observed again.
 */
package energy.octopus.intelligentoctopus.viewmodel

import analytics.AnalyticsEvents
import analytics.AnalyticsProvider
import base.BaseViewModel
import dispatchers.DispatcherProvider
import energy.octopus.network.model.OnboardingStatus
import features.FeatureFlags
import flags.FeatureFlagManager
import integration.GetIntegrationProviderUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mapping.ConnectionStatusMapper
import model.ConnectionStatus
import model.IntegrationProvider
import model.IntegrationType
import model.OnboardingState
import onboarding.OnboardingStateRepository
import resources.AppConfig
import result.Result
import text.toUiText
import uistate.StartTestUiState
import uistate.StartTestUiState.ConnectionState
import uistate.StartTestUiState.ConnectionState.ActionType
import uistate.StartTestUiState.Content
import usecase.GetOnboardingState
import usecase.PerformTestCharge

class StartTestViewModel(
    private val getIntegrationProviderUseCase: GetIntegrationProviderUseCase,
    private val analyticsProvider: AnalyticsProvider,
    private val performTestCharge: PerformTestCharge,
    private val dispatcherProvider: DispatcherProvider,
    private val getOnboardingState: GetOnboardingState,
    private val onboardingStateRepository: OnboardingStateRepository,
    private val featureFlagManager: FeatureFlagManager,
) : BaseViewModel() {

    /**
     * Stays null until the init coroutine resolves the provider. supportsVirtualKey reads it, so a
     * test charge that fails before then gets the non-Tesla card.
     */
    private var vehicleBrand: IntegrationProvider? = null

    /**
     * Null until the init coroutine publishes Content. After a failed test charge it holds a
     * ConnectionState instead.
     */
    private val _uiState = MutableStateFlow<StartTestUiState?>(null)
    val uiState: StateFlow<StartTestUiState?> = _uiState

    /**
     * Set true when a test charge starts and back to false only when it fails. On success the flag
     * stays true while navigation takes over.
     */
    private val _testInProgress = MutableStateFlow(false)
    val testInProgress = _testInProgress.asStateFlow()

    private val _navigationEvent = MutableStateFlow<NavigationEvent?>(null)
    val navigationEvent: StateFlow<NavigationEvent?>
        get() = _navigationEvent

    init {
        viewModelScope.launch {
            // This must finish before the step list is built, because whether the vehicle steps
            // are added depends on the resolved provider type.
            vehicleBrand = getIntegrationProviderUseCase()
            fetchConnectionState()

            val headerTitle = AppConfig.headerTitle().toUiText()
            val headerSubtitle = AppConfig.headerSubtitle().toUiText()
            val helpText = AppConfig.helpText().toUiText()
            val footerText = AppConfig.footerText().toUiText()

            // Non-vehicle providers get one step. Providers whose type is IntegrationType.Vehicle
            // get three: the shared first step followed by the two vehicle steps.
            val steps = buildList {
                add(AppConfig.firstStep().toUiText())
                if (vehicleBrand?.type == IntegrationType.Vehicle) {
                    addAll(
                        listOf(
                            AppConfig.vehicleStepOne().toUiText(),
                            AppConfig.vehicleStepTwo().toUiText(),
                        ),
                    )
                }
            }

            val connectionState = AppConfig.testConnectionLabel().toUiText()

            _uiState.value = Content(
                headerTitle = headerTitle,
                headerSubtitle = headerSubtitle,
                help = helpText,
                footer = footerText,
                steps = steps,
                connectionState = connectionState,
            )
        }
    }

    // The virtual key is offered only for Tesla vehicles and only while its feature flag is on.
    private fun supportsVirtualKey(): Boolean {
        return vehicleBrand == IntegrationProvider.Tesla &&
            featureFlagManager.isEnabled(FeatureFlags.VIRTUAL_KEY)
    }

    /**
     * Turns a failed test-charge result into the card shown in place of the instructions. Each
     * listed status picks its own subtitle and the action buttons the user may take next. For
     * example, AWAY_FROM_HOME offers a test-connection primary button and a disconnect secondary
     * button, while RETIRED offers only a back button.
     */
    private suspend fun mapConnectionState(result: Result.ErrorResult<Unit>): ConnectionState {
        return when (ConnectionStatusMapper.map(result.error)) {
            ConnectionStatus.DISCONNECTED -> ConnectionState(
                title = AppConfig.cardTitle().toUiText(),
                subtitle = AppConfig.disconnectedSubtitle().toUiText(),
                primaryButton = ConnectionState.ActionButton(
                    actionType = ActionType.TEST_CONNECTION,
                    label = AppConfig.testConnectionLabel().toUiText(),
                ),
            )

            ConnectionStatus.AWAY_FROM_HOME -> ConnectionState(
                title = AppConfig.cardTitle().toUiText(),
                subtitle = AppConfig.awayFromHomeSubtitle().toUiText(),
                primaryButton = ConnectionState.ActionButton(
                    actionType = ActionType.TEST_CONNECTION,
                    label = AppConfig.testConnectionLabel().toUiText(),
                ),
                secondaryButton = ConnectionState.ActionButton(
                    actionType = ActionType.DISCONNECT_VEHICLE,
                    label = AppConfig.disconnectVehicleLabel().toUiText(),
                ),
            )

            // When no location is configured or the location cannot be identified, a retry would
            // not help, so the only action offered is disconnecting the vehicle.
            ConnectionStatus.NO_LOCATION_CONFIGURED -> ConnectionState(
                title = AppConfig.cardTitle().toUiText(),
                subtitle = AppConfig.noLocationSubtitle().toUiText(),
                primaryButton = ConnectionState.ActionButton(
                    actionType = ActionType.DISCONNECT_VEHICLE,
                    label = AppConfig.disconnectVehicleLabel().toUiText(),
                ),
            )

            ConnectionStatus.LOCATION_UNABLE_TO_IDENTIFY -> ConnectionState(
                title = AppConfig.cardTitle().toUiText(),
                subtitle = AppConfig.locationUnableSubtitle().toUiText(),
                primaryButton = ConnectionState.ActionButton(
                    actionType = ActionType.DISCONNECT_VEHICLE,
                    label = AppConfig.disconnectVehicleLabel().toUiText(),
                ),
            )

            ConnectionStatus.LOCATION_MISSING -> ConnectionState(
                title = AppConfig.cardTitle().toUiText(),
                subtitle = AppConfig.locationMissingSubtitle().toUiText(),
                primaryButton = ConnectionState.ActionButton(
                    actionType = ActionType.TEST_CONNECTION,
                    label = AppConfig.testConnectionLabel().toUiText(),
                ),
            )

            ConnectionStatus.SUSPENDED -> ConnectionState(
                title = AppConfig.cardTitle().toUiText(),
                subtitle = AppConfig.suspendedSubtitle().toUiText(),
                primaryButton = ConnectionState.ActionButton(
                    actionType = ActionType.TEST_CONNECTION,
                    label = AppConfig.testConnectionLabel().toUiText(),
                ),
                secondaryButton = ConnectionState.ActionButton(
                    actionType = ActionType.DISCONNECT_VEHICLE,
                    label = AppConfig.disconnectVehicleLabel().toUiText(),
                ),
            )

            // While onboarding is still in progress, or the integration is retired, the user can
            // only go back.
            ConnectionStatus.ONBOARDING_IN_PROGRESS -> ConnectionState(
                title = AppConfig.cardTitle().toUiText(),
                subtitle = AppConfig.onboardingSubtitle().toUiText(),
                primaryButton = ConnectionState.ActionButton(
                    actionType = ActionType.BACK,
                    label = AppConfig.backLabel().toUiText(),
                ),
            )

            ConnectionStatus.RETIRED -> ConnectionState(
                title = AppConfig.cardTitle().toUiText(),
                subtitle = AppConfig.retiredSubtitle().toUiText(),
                primaryButton = ConnectionState.ActionButton(
                    actionType = ActionType.BACK,
                    label = AppConfig.backLabel().toUiText(),
                ),
            )

            else -> {
                // Any status not matched above lands here. For a Tesla with the virtual-key flag
                // on, the card uses the Tesla subtitle and adds a third button for adding a
                // virtual key. Every other provider gets the default subtitle with only two
                // buttons.
                val isTesla = supportsVirtualKey()
                ConnectionState(
                    title = AppConfig.cardTitle().toUiText(),
                    subtitle = if (isTesla) AppConfig.teslaSubtitle().toUiText() else AppConfig.defaultSubtitle().toUiText(),
                    primaryButton = ConnectionState.ActionButton(
                        actionType = ActionType.TEST_CONNECTION,
                        label = AppConfig.testConnectionLabel().toUiText(),
                    ),
                    secondaryButton = ConnectionState.ActionButton(
                        actionType = ActionType.DISCONNECT_VEHICLE,
                        label = AppConfig.disconnectVehicleLabel().toUiText(),
                    ),
                    tertiaryButton = if (isTesla) ConnectionState.ActionButton(
                        actionType = ActionType.ADD_VIRTUAL_KEY,
                        label = AppConfig.addVirtualKeyLabel().toUiText(),
                    ) else null,
                )
            }
        }
    }

    /**
     * Yields the onboarding status only when the use case reports Success with non-null data. Any
     * other result, or missing data, yields null.
     */
    private suspend fun fetchConnectionState(): OnboardingStatus? {
        val result = getOnboardingState(true)
        return if (result is Result.Success) result.data?.status else null
    }

    /**
     * Routes a card button to its effect. BACK, DISCONNECT_VEHICLE and ADD_VIRTUAL_KEY each emit a
     * navigation event, TEST_CONNECTION retries the charge, and any other action type is ignored.
     */
    fun onCTAPressed(actionType: ActionType) {
        when (actionType) {
            ActionType.BACK -> viewModelScope.launch {
                _navigationEvent.emit(NavigationEvent.NavigateBack)
            }
            ActionType.TEST_CONNECTION -> triggerTestCharge()
            ActionType.DISCONNECT_VEHICLE -> viewModelScope.launch {
                _navigationEvent.emit(NavigationEvent.NavigateToSettings)
            }
            ActionType.ADD_VIRTUAL_KEY -> viewModelScope.launch {
                // The prompted flag is written first, and the screen is only asked to navigate
                // after that call returns.
                onboardingStateRepository.setVirtualKeyPrompted(false)
                _navigationEvent.emit(NavigationEvent.NavigateToAddVirtualKey)
            }
            else -> {}
        }
    }

    /**
     * A StateFlow does not re-emit a value equal to its current one. Resetting to null here lets
     * the same event, such as a second NavigateBack, reach collectors again.
     */
    fun clearNavigationEvent() {
        _navigationEvent.value = null
    }

    fun triggerTestCharge() {
        // The whole sequence runs on the IO dispatcher; state updates go through StateFlow values,
        // which may be set from any thread.
        viewModelScope.launch(dispatcherProvider.io()) {
            // Takes only the current onboarding state snapshot rather than collecting updates, so
            // the analytics event reflects the state at the moment of the press.
            val onboardingState = onboardingStateRepository.observeOnboardingState().first()

            analyticsProvider.track(
                AnalyticsEvents.TestCharge,
                buildMap {
                    // A Connected state adds its device id, so the map becomes deviceId plus
                    // chargePreviouslyFailed. Any other state sends only chargePreviouslyFailed,
                    // which is always the string "false".
                    if (onboardingState is OnboardingState.Connected) {
                        put("deviceId", onboardingState.deviceId)
                    }
                    put("chargePreviouslyFailed", "false")
                },
            )

            _testInProgress.value = true
            // A result that is neither an error nor a success leaves the progress flag true and
            // changes nothing else.
            val result = performTestCharge()
            if (result is Result.ErrorResult) {
                _testInProgress.value = false
                _uiState.value = mapConnectionState(result)
            } else if (result is Result.Success) {
                _navigationEvent.emit(NavigationEvent.TestChargeInitiated)
            }
        }
    }

    /**
     * Because each event is a data object, two emissions of the same event are equal. That
     * equality is why clearNavigationEvent is needed between repeats.
     */
    sealed class NavigationEvent {
        data object TestChargeInitiated : NavigationEvent()
        data object NavigateToSettings : NavigationEvent()
        data object NavigateToAddVirtualKey : NavigationEvent()
        data object NavigateBack : NavigationEvent()
    }
}
