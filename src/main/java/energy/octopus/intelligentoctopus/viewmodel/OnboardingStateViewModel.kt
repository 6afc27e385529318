/*
 * Drives the onboarding checklist screen by turning the current onboarding state and user into a
 * list of step items, a greeting, titles and an "all set up" flag, and by handling load status and
 * one-off navigation. `uiModel` combines the user and state flows, builds the steps from
 * `OnboardingStepFactory`, and maps each step in order through `mapStepToItem`, which can read the
 * items already built. `loadOnboardingState` runs separately from `uiModel`: it fetches the state
 * through the use case, publishes Loading, Loaded or Error on `screenState`, and may emit a
 * test-connection navigation event. Item clicks and the home action are mapped to
 * `NavigationTarget` values emitted on `navigationEvents`.
 */
package energy.octopus.intelligentoctopus.viewmodel

import energy.octopus.core.viewmodel.BaseViewModel
import energy.octopus.core.dispatchers.DispatcherProvider
import energy.octopus.intelligentoctopus.config.AppConfig
import energy.octopus.intelligentoctopus.featureflag.FeatureFlagManager
import energy.octopus.intelligentoctopus.featureflag.FeatureFlags
import energy.octopus.intelligentoctopus.model.OnboardingItem
import energy.octopus.intelligentoctopus.model.OnboardingStep
import energy.octopus.intelligentoctopus.model.OnboardingStepFactory
import energy.octopus.intelligentoctopus.model.OnboardingState
import energy.octopus.intelligentoctopus.model.OnboardingUiModel
import energy.octopus.intelligentoctopus.model.ConnectionType
import energy.octopus.intelligentoctopus.model.IconType
import energy.octopus.intelligentoctopus.model.IntegrationProvider
import energy.octopus.intelligentoctopus.model.InternationalUserRepository
import energy.octopus.intelligentoctopus.model.KrakenSelectionMapper
import energy.octopus.intelligentoctopus.model.ProviderDisplayName
import energy.octopus.intelligentoctopus.model.StepCompletion
import energy.octopus.intelligentoctopus.model.StringFormatter
import energy.octopus.intelligentoctopus.model.UiTextFactory
import energy.octopus.intelligentoctopus.model.isHourglass
import energy.octopus.intelligentoctopus.model.isSwitchCapable
import energy.octopus.intelligentoctopus.repository.KrakenSelectionRepository
import energy.octopus.intelligentoctopus.repository.OnboardingStateRepository
import energy.octopus.intelligentoctopus.usecase.GetIOProductUseCase
import energy.octopus.intelligentoctopus.usecase.GetOnboardingStateUseCase
import energy.octopus.intelligentoctopus.usecase.HasSeenSuccessScreenUseCase
import energy.octopus.intelligentoctopus.usecase.WaitForSuccessScreenUseCase
import energy.octopus.intelligentoctopus.model.Result
import energy.octopus.intelligentoctopus.model.UiText
import energy.octopus.network.model.OnboardingStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class OnboardingStateViewModel(
    dispatcherProvider: DispatcherProvider,
    private val onboardingStateRepository: OnboardingStateRepository,
    private val krakenRepository: KrakenSelectionRepository,
    private val getOnboardingState: GetOnboardingStateUseCase,
    private val hasSeenSuccessScreen: HasSeenSuccessScreenUseCase,
    private val waitForSuccessScreen: WaitForSuccessScreenUseCase,
    private val featureFlagManager: FeatureFlagManager,
    private val getIOProductUseCase: GetIOProductUseCase,
    internationalUserRepository: InternationalUserRepository,
) : BaseViewModel() {

    /**
     * Runs only after both the user flow and the state flow have each given a non-null value, and
     * runs again whenever either emits. The Kraken selection and the feature flags are read inside
     * the block on each run, so a change to them alone does not rebuild the model.
     */
    val uiModel: StateFlow<OnboardingUiModel?> = combine(
        internationalUserRepository.observeUser().filterNotNull(),
        onboardingStateRepository.observeState().filterNotNull(),
    ) { user, state ->
        val steps = OnboardingStepFactory.create(
            provider = state.provider,
            krakenSelection = KrakenSelectionMapper.map(krakenRepository.selection()),
        ).steps

        // The list grows one step at a time because the Authentication branch of `mapStepToItem`
        // inspects the items before it, so the order of steps from the factory decides what it
        // sees. A null result drops that step from the screen.
        var things = emptyList<OnboardingItem>()
        for (step in steps) {
            mapStepToItem(items = things, onboardingStep = step, state = state)?.let {
                things = things + it
            }
        }

        // The greeting is the configured format filled with the account name.
        val name = user.account.name
        val greeting = StringFormatter.format(AppConfig.greetingFormat(), name)
        val mainTitle = UiTextFactory.of(AppConfig.titleRes())
        val subTitle = UiTextFactory.of(AppConfig.subtitleRes())

        // Setup counts as done only if every item is Highlighted. Pending, Toggle and Warning
        // items fail the check, except a MeterPoint item while the meter-point-optional flag is
        // on. For example, [Car Highlighted, Authentication Pending] gives false, and [Car
        // Highlighted, MeterPoint Pending] gives true only with the flag on. An empty list gives
        // true.
        val allSetupDone = things.all {
            when (it.step) {
                is OnboardingStep.MeterPoint -> {
                    isMeterPointStepOptional() || it is OnboardingItem.Highlighted
                }

                else -> it is OnboardingItem.Highlighted
            }
        }

        // The raw state is passed along so the UI model carries the same state the items were
        // built from.
        OnboardingUiModel(greeting, mainTitle, things, subTitle, allSetupDone, state)
    }.stateIn(
        scope,
        SharingStarted.WhileSubscribed(),
        null,
    )

    /**
     * Starts as Loading and is only written by `loadOnboardingState`.
     */
    private val mutableScreenState: MutableStateFlow<UiState> =
        MutableStateFlow(UiState.Loading)
    val screenState: StateFlow<UiState> = mutableScreenState

    /**
     * With no replay and no buffer, `emit` suspends until current collectors take the event. An
     * event emitted while nothing is collecting is dropped, not kept for a later collector.
     */
    private val mutableNavigationEvents = MutableSharedFlow<NavigationTarget>()
    val navigationEvents: SharedFlow<NavigationTarget> = mutableNavigationEvents

    /**
     * Declared above `init` so it is already set when `loadOnboardingState` launches from there.
     * If it moved below `init`, the launch would see an uninitialised field.
     */
    private val dispatchers = dispatcherProvider

    /**
     * `waitForSuccessScreen` is invoked before the first load starts.
     */
    init {
        waitForSuccessScreen()
        loadOnboardingState()
    }

    /**
     * Each call resets the screen to Loading, so calling it again restarts the load visibly.
     */
    fun loadOnboardingState() {
        scope.launch(dispatchers.io()) {
            mutableScreenState.value = UiState.Loading
            val uiState = when (val result = getOnboardingState()) {
                is Result.Success -> {
                    // This suspends for the navigation delay before returning, so the screen stays
                    // Loading for about two seconds even after a successful fetch.
                    navigateToTestConnectionIfRequired(result.value)
                    UiState.Loaded
                }
                is Result.ErrorResult -> result.handleErrors()
            }
            mutableScreenState.value = uiState
        }
    }

    /**
     * The delay runs before the status check, so every successful load waits the full 2000 ms,
     * even when no event is sent. Only an InProgress status leads to the test-connection event.
     */
    private suspend fun navigateToTestConnectionIfRequired(
        state: OnboardingState,
        delayBy: Long = 2000,
    ) {
        delay(delayBy)
        if (state.status != OnboardingStatus.InProgress) return
        mutableNavigationEvents.emit(NavigationTarget.GO_TO_TEST_CONNECTION)
    }

    /**
     * Every error maps to the same configured message and button text. The error's own details are
     * not used.
     */
    private fun Result.ErrorResult.handleErrors() = UiState.Error(
        message = UiTextFactory.of(AppConfig.errorMessage()),
        cta = UiTextFactory.of(AppConfig.errorCta()),
    )

    /**
     * Returns the item to show for one step, or null to hide it. `items` holds only the items
     * built for earlier steps in this pass.
     */
    private suspend fun mapStepToItem(
        items: List<OnboardingItem>,
        onboardingStep: OnboardingStep,
        state: OnboardingState,
    ): OnboardingItem? {
        return when (onboardingStep) {
            is OnboardingStep.Car -> {
                // Car items exist only for a Connected state. With a vehicle, the item is a
                // Highlighted device whose brand and model fall back to empty text, and it is
                // flagged as notified while the state is incomplete.
                when (state) {
                    is OnboardingState.Connected -> {
                        if (state.hasVehicle) {
                            OnboardingItem.Highlighted.Device(
                                step = onboardingStep,
                                icon = IconType.IC_CAR_FILLED,
                                consoleTitle = UiTextFactory.of(AppConfig.carTitle()),
                                deviceBrand = state.vehicle?.manufacturer ?: "",
                                deviceLabel = UiTextFactory.of(AppConfig.notSetText()),
                                deviceName = state.vehicle?.model ?: "",
                                isNotified = !state.isComplete,
                            )
                        } else {
                            OnboardingItem.Pending(
                                step = onboardingStep,
                                title = onboardingStep.title,
                                isPrimary = true,
                            )
                        }
                    }
                    else -> null
                }
            }
            is OnboardingStep.Charger -> {
                // Same rule as Car, but keyed on the charger and its fields.
                when (state) {
                    is OnboardingState.Connected -> {
                        if (state.hasCharger) {
                            OnboardingItem.Highlighted.Device(
                                step = onboardingStep,
                                icon = IconType.IC_PLUG_FILLED,
                                consoleTitle = UiTextFactory.of(AppConfig.chargerTitle()),
                                deviceBrand = state.charger?.manufacturer ?: "",
                                deviceLabel = UiTextFactory.of(AppConfig.notSetText()),
                                deviceName = state.charger?.model ?: "",
                                isNotified = !state.isComplete,
                            )
                        } else {
                            OnboardingItem.Pending(
                                step = onboardingStep,
                                title = onboardingStep.title,
                                isPrimary = true,
                            )
                        }
                    }
                    else -> null
                }
            }
            is OnboardingStep.HeatPump -> {
                // Shown only for a HeatPump state. A missing `ioDevice` gives a primary Pending
                // item instead of a device card. This item has no `isNotified` argument, unlike
                // the Car and Charger cards.
                when (state) {
                    is OnboardingState.HeatPump -> {
                        state.ioDevice?.let { heatPump ->
                            OnboardingItem.Highlighted.Device(
                                step = onboardingStep,
                                icon = IconType.IC_HEAT_PUMP,
                                consoleTitle = UiTextFactory.of(AppConfig.heatPumpTitle()),
                                deviceBrand = state.brand?.name ?: "",
                                deviceLabel = UiTextFactory.of(AppConfig.notSetText()),
                                deviceName = heatPump.name ?: "",
                            )
                        } ?: OnboardingItem.Pending(
                            step = onboardingStep,
                            title = onboardingStep.title,
                            isPrimary = true,
                        )
                    }
                    else -> null // Non HeatPump states
                }
            }
            is OnboardingStep.Authentication -> {
                // Once complete, the item depends on the provider. Hourglass providers get the
                // hourglass card. A Jedlix provider gets a disabled Toggle until its status is
                // Live, then a thumbs-up. Every other provider gets the thumbs-up card.
                when {
                    state.isComplete -> {
                        when {
                            state.provider.isHourglass() ->
                                OnboardingItem.Highlighted.Hourglass(
                                    step = onboardingStep,
                                    icon = IconType.IC_HOURGLASS,
                                    title = UiTextFactory.of(AppConfig.hourglassTitle()),
                                    timing = UiTextFactory.of(AppConfig.pendingText()),
                                    isPrimary = true,
                                )
                            state.provider == IntegrationProvider.Jedlix ->
                                if (state.status != OnboardingStatus.Live) {
                                    OnboardingItem.Toggle(
                                        step = onboardingStep,
                                        icon = IconType.IC_GEARS_FILLED,
                                        title = UiTextFactory.of(AppConfig.jedlixTitle()),
                                        subTitle = StringFormatter.format(
                                            AppConfig.jedlixFormat(),
                                            ProviderDisplayName.of(state.provider!!),
                                        ),
                                        enabled = false,
                                    )
                                } else {
                                    OnboardingItem.Highlighted.Plain(
                                        step = onboardingStep,
                                        icon = IconType.IC_THUMBSUP_FILLED,
                                        title = StringFormatter.format(
                                            AppConfig.thumbsUpFormat(),
                                            UiTextFactory.of(AppConfig.thumbsUpText()),
                                        ),
                                        isNotified = false,
                                    )
                                }
                            else ->
                                OnboardingItem.Highlighted.Plain(
                                    step = onboardingStep,
                                    icon = IconType.IC_THUMBSUP_FILLED,
                                    title = StringFormatter.format(
                                        AppConfig.thumbsUpFormat(),
                                        UiTextFactory.of(AppConfig.thumbsUpText()),
                                    ),
                                    isNotified = false,
                                )
                        }
                    }
                    else -> {
                        // An incomplete Authentication step is primary only when no earlier item
                        // is Pending.
                        OnboardingItem.Pending(
                            step = onboardingStep,
                            title = onboardingStep.title,
                            isPrimary = !items.any {
                                // A pending MeterPoint item does not block this while the optional
                                // flag is on. For example, earlier items [Car Pending] give
                                // isPrimary false, and [MeterPoint Pending] with the flag on gives
                                // true.
                                if (it.step is OnboardingStep.MeterPoint) {
                                    !isMeterPointStepOptional() && it is OnboardingItem.Pending
                                } else {
                                    it is OnboardingItem.Pending
                                }
                            },
                        )
                    }
                }
            }
            is OnboardingStep.VirtualKey -> {
                // Hidden unless the virtual-key flag is on and the state is Connected.
                if (isVirtualKeyEnabled() && state is OnboardingState.Connected) {
                    when {
                        // With a key, the toggle is enabled only when the state is complete.
                        // Without a key, the Pending item is primary only when the state is
                        // complete.
                        state.hasVirtualKey ->
                            OnboardingItem.Toggle(
                                step = onboardingStep,
                                icon = IconType.IC_KEY,
                                title = UiTextFactory.of(AppConfig.keyTitle()),
                                subTitle = UiTextFactory.of(AppConfig.keyNote()),
                                enabled = state.isComplete,
                            )
                        else ->
                            OnboardingItem.Pending(
                                step = onboardingStep,
                                title = onboardingStep.title,
                                isPrimary = state.isComplete,
                            )
                    }
                } else {
                    null
                }
            }
            is OnboardingStep.TestConnection -> {
                // Only Connected states show this step. Failed gives a primary warning, and Live
                // gives the highlighted live card.
                when (state) {
                    is OnboardingState.Connected -> {
                        when (state.status) {
                            OnboardingStatus.Failed ->
                                OnboardingItem.Warning(
                                    step = onboardingStep,
                                    icon = IconType.IC_EXCLAMATION,
                                    message = UiTextFactory.of(AppConfig.errorText()),
                                    isPrimary = true,
                                )
                            OnboardingStatus.Live ->
                                OnboardingItem.Highlighted.Plain(
                                    step = onboardingStep,
                                    icon = IconType.IC_CAR_CHARGE_FILLED,
                                    title = UiTextFactory.of(AppConfig.liveText()),
                                    isNotified = false,
                                )
                            else ->
                                OnboardingItem.Pending(
                                    step = onboardingStep,
                                    title = onboardingStep.title,
                                    isPrimary = StepCompletion.isComplete(
                                        state,
                                        isVirtualKeyEnabled(),
                                    ),
                                )
                        }
                    }
                    else -> null
                }
            }
            is OnboardingStep.Tariff,
            is OnboardingStep.MeterPoint,
                -> {
                // Tariff and MeterPoint share one rule keyed on the connection type.
                when (state.connectionType) {
                    ConnectionType.Manual ->
                        OnboardingItem.Highlighted.Plain(
                            step = onboardingStep,
                            icon = IconType.IC_THUMBSUP_FILLED,
                            title = if (onboardingStep is OnboardingStep.Tariff) {
                                // The Tariff step gets a fixed text. The MeterPoint step's title
                                // is built from the product name, fetched for the account on every
                                // rebuild of the model.
                                UiTextFactory.of(AppConfig.tariffText())
                            } else {
                                StringFormatter.format(
                                    AppConfig.tariffFormat(),
                                    getIOProductUseCase(state.accountId).productName,
                                )
                            },
                            isNotified = false,
                        )
                    // A Switch connection gives a disabled Toggle. Because Toggle is not
                    // Highlighted, setup is not counted as done unless this is the MeterPoint step
                    // with the optional flag on.
                    ConnectionType.Switch ->
                        OnboardingItem.Toggle(
                            step = onboardingStep,
                            icon = IconType.IC_SWITCH_FILLED,
                            title = UiTextFactory.of(AppConfig.switchTitle()),
                            subTitle = if (state is OnboardingState.Connected &&
                                state.provider.isSwitchCapable()
                            ) {
                                // The "on" text is shown only when the state is Connected and its
                                // provider is switch-capable. Every other case gets the "off"
                                // text.
                                UiTextFactory.of(AppConfig.switchOnText())
                            } else {
                                UiTextFactory.of(AppConfig.switchOffText())
                            },
                            enabled = false,
                        )
                    else ->
                        OnboardingItem.Pending(
                            step = onboardingStep,
                            title = onboardingStep.title,
                            isPrimary = true,
                        )
                }
            }
        }
    }

    /**
     * Read fresh on each call, so the mapping and the done check use whatever the flag says at
     * that moment.
     */
    private fun isMeterPointStepOptional(): Boolean =
        featureFlagManager.isEnabled(FeatureFlags.METER_POINT_OPTIONAL)

    private fun isVirtualKeyEnabled(): Boolean =
        featureFlagManager.isEnabled(FeatureFlags.VIRTUAL_KEY)

    /**
     * `hasSeenSuccessScreen` runs synchronously before the home navigation event is launched.
     */
    fun onGoToHomePage() {
        hasSeenSuccessScreen()
        scope.launch {
            mutableNavigationEvents.emit(NavigationTarget.GO_TO_HOME)
        }
    }

    /**
     * Each step type maps to a fixed target, except Authentication, which depends on the provider.
     */
    fun onSetupItemClicked(onboardingStep: OnboardingStep) {
        scope.launch(dispatchers.io()) {
            val navigationTarget = when (onboardingStep) {
                is OnboardingStep.Car -> NavigationTarget.GO_TO_SELECT_CAR
                is OnboardingStep.Charger -> NavigationTarget.GO_TO_SELECT_CHARGER
                is OnboardingStep.HeatPump -> NavigationTarget.GO_TO_SELECT_HEAP_PUMP
                is OnboardingStep.MeterPoint -> NavigationTarget.GO_TO_METER_POINT_SELECTION
                is OnboardingStep.Tariff -> NavigationTarget.GO_TO_TARIFF_SUBSCRIPTION
                is OnboardingStep.TestConnection -> NavigationTarget.GO_TO_TEST_CONNECTION
                is OnboardingStep.VirtualKey -> NavigationTarget.GO_TO_ADD_VIRTUAL_KEY
                is OnboardingStep.Authentication -> {
                    // This takes whatever the state flow gives first, so it can be null or have a
                    // null provider. Any provider other than Wallbox, including null, goes to the
                    // authentication description.
                    when (onboardingStateRepository.observeState().first()?.provider) {
                        IntegrationProvider.Wallbox ->
                            NavigationTarget.GO_TO_PROVIDER_AUTHENTICATION
                        else ->
                            NavigationTarget.GO_TO_AUTHENTICATION_DESCRIPTION
                    }
                }
            }
            // Emitted from the IO dispatcher. Like every event here, it is lost if nothing is
            // collecting.
            mutableNavigationEvents.emit(navigationTarget)
        }
    }

    /**
     * One-shot destinations the screen's collector turns into navigation.
     */
    enum class NavigationTarget {
        GO_TO_SELECT_CAR,
        GO_TO_SELECT_CHARGER,
        GO_TO_SELECT_HEAP_PUMP,
        GO_TO_AUTHENTICATION_DESCRIPTION,
        GO_TO_PROVIDER_AUTHENTICATION,
        GO_TO_ADD_VIRTUAL_KEY,
        GO_TO_TEST_CONNECTION,
        GO_TO_TARIFF_SUBSCRIPTION,
        GO_TO_METER_POINT_SELECTION,
        GO_TO_HOME,

        ;
    }

    /**
     * Screen-level load status, kept separate from the checklist content in `uiModel`.
     */
    sealed class UiState {
        object Loading : UiState()
        object Loaded : UiState()
        /**
         * Carries the text to show and the button label. Both are built in `handleErrors`.
         */
        data class Error(val message: UiText, val cta: UiText) : UiState()
    }
}
