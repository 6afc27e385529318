/*
 * Turns the user and onboarding-state streams into a checklist screen model, tracks a separate
 * loading or error status for the onboarding fetch, and emits one-shot navigation events. The
 * uiModel flow recomputes whenever either repository stream emits. It folds every SetupType
 * through createSetupItem, so each row can see the rows built before it. loadOnboardingState runs
 * once at construction and can be called again to retry; it drives only uiState, while the rows
 * themselves come from the repository stream. Navigation events come from user clicks and from a
 * background collector that reacts to a test charge being IN_PROGRESS.
 */
package energy.octopus.prirelin.sharedintelligentoctopus.viewmodel

import dd.format
import ed.toResource
import fk.GetOnboardingStateUseCase
import gj.Strings
import ij.Result
import jj.Icon
import jj.StringProvider
import jj.getString
import kk.DispatcherProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import lf.BaseViewModel
import lj.OnboardingState
import lj.SylaRaStatus
import lj.TestChargeStatus
import oj.SetupItem
import oj.SetupType
import oj.UiModel
import oj.setupTitle
import tf.AnalyticsEventSender
import uj.OnboardingStateRepository
import xj.UserRepository

/**
 * userRepository is a plain constructor parameter, used only while building uiModel and not kept
 * as a field.
 */
class OnboardingStateViewModel(
    private val analyticsEventSender: AnalyticsEventSender,
    private val stringProvider: StringProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val onboardingStateRepository: OnboardingStateRepository,
    private val getOnboardingState: GetOnboardingStateUseCase,
    userRepository: UserRepository,
) : BaseViewModel() {

    /**
     * Without an account number the model is null, the same as the initial value, so collectors
     * see null both before the first emission and for a user lacking an account number.
     * WhileSubscribed runs the combine only while something collects uiModel.
     */
    val uiModel = combine(
        userRepository.observeUser(),
        onboardingStateRepository.observeOnboardingState(),
    ) { user, state ->
        if (user?.accountNumber == null) return@combine null
        // fold visits SetupType.values() in enum declaration order, and the accumulated list is
        // handed to createSetupItem, so which pending row gets the label depends on that order.
        UiModel(
            title = stringProvider.get(Strings.onboardingTitle.format(user.accountNumber)),
            subtitle = stringProvider.get(Strings.onboardingSubtitle.toResource()),
            setupItems = SetupType.values().fold(emptyList<SetupItem>()) { acc, type ->
                acc + createSetupItem(acc, type, state)
            },
            footer = stringProvider.get(Strings.onboardingFooter.toResource()),
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = null,
    )

    /**
     * Reflects only whether the latest getOnboardingState call succeeded; it starts at Loading
     * before the first call finishes.
     */
    private val mutableUiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = mutableUiState

    /**
     * With no replay and no buffer, an event emitted while nothing collects navigationEvents is
     * dropped, and emit suspends until current collectors take it.
     */
    private val mutableNavigationEvents = MutableSharedFlow<NavigationEvent>()
    val navigationEvents: SharedFlow<NavigationEvent> = mutableNavigationEvents

    /**
     * loadOnboardingState is launched before the collector, but both run as separate coroutines on
     * the io dispatcher, so neither waits for the other.
     */
    init {
        loadOnboardingState()
        // Jump straight to the in-progress screen whenever a test charge is running
        viewModelScope.launch(dispatcherProvider.io()) {
            onboardingStateRepository.observeOnboardingState().collect { state ->
                if (state?.testCharge == TestChargeStatus.IN_PROGRESS) {
                    // Fires on every emission whose testCharge is IN_PROGRESS, not only on the
                    // change into it, so repeated emissions with that status navigate again.
                    mutableNavigationEvents.emit(NavigationEvent.GO_TO_TEST_CHARGE_IN_PROGRESS)
                }
            }
        }
    }

    /**
     * acc holds the rows already built for earlier types, and a null state makes every type fall
     * through to a Pending row. Example: if acc is [WithDetails, Pending], a new Pending row gets
     * showPendingLabel false because a Pending row already exists; if acc is [WithDetails], it
     * gets true.
     */
    private fun createSetupItem(
        acc: List<SetupItem>,
        type: SetupType,
        state: OnboardingState?,
    ): SetupItem = when (type) {
        SetupType.SELECT_CAR -> {
            if (state?.hasCar == true) {
                // A missing car make or model falls back to an empty string instead of hiding the
                // row.
                SetupItem.WithIcon.WithDetails(
                    setupType = type,
                    icon = Icon.IC_CAR_FILLED,
                    details = stringProvider.get(Strings.carSelectedLabel.toResource()),
                    title = state.car?.make ?: "",
                    actionLabel = stringProvider.get(Strings.setupItemActionLabel.toResource()),
                    actionContentDescription = state.car?.model ?: "",
                )
            } else {
                SetupItem.Pending(
                    setupType = type,
                    title = setupTitle(type, stringProvider),
                    // Only the first pending item shows the pending label
                    showPendingLabel = acc.none { it is SetupItem.Pending },
                )
            }
        }

        SetupType.SELECT_CHARGER -> {
            if (state?.hasCharger == true) {
                SetupItem.WithIcon.WithDetails(
                    setupType = type,
                    icon = Icon.IC_PLUG_FILLED,
                    details = stringProvider.get(Strings.chargerSelectedLabel.toResource()),
                    title = state.charger?.brand ?: "",
                    actionLabel = stringProvider.get(Strings.setupItemActionLabel.toResource()),
                    actionContentDescription = state.charger?.model ?: "",
                )
            } else {
                SetupItem.Pending(
                    setupType = type,
                    title = setupTitle(type, stringProvider),
                    showPendingLabel = acc.none { it is SetupItem.Pending },
                )
            }
        }

        SetupType.CONNECT_DEVICE -> {
            if (state?.hasDevice == true) {
                // A connected device row has no details or action, only an icon and a title.
                SetupItem.WithIcon.IconOnly(
                    setupType = type,
                    icon = Icon.IC_THUMBSUP_FILLED,
                    title = stringProvider.get(Strings.deviceConnectedTitle.toResource()),
                )
            } else {
                SetupItem.Pending(
                    setupType = type,
                    title = setupTitle(type, stringProvider),
                    showPendingLabel = acc.none { it is SetupItem.Pending },
                )
            }
        }

        SetupType.TEST_CHARGE -> {
            // IN_PROGRESS and null both land in else and show as Pending; the in-progress case is
            // handled through navigation instead.
            when (state?.testCharge) {
                TestChargeStatus.ERROR -> {
                    // An errored test charge shows a refresh row with circular progress support
                    // instead of a pending row.
                    SetupItem.Refresh(
                        setupType = type,
                        icon = Icon.IC_REFRESH,
                        title = stringProvider.getString(Strings.testChargeErrorTitle),
                        circularProgressSupport = true,
                    )
                }

                TestChargeStatus.SUCCESSFUL -> {
                    SetupItem.WithIcon.IconOnly(
                        setupType = type,
                        icon = Icon.IC_CAR_CHARGE_FILLED,
                        title = stringProvider.get(Strings.testChargeSuccessfulTitle.toResource()),
                    )
                }

                else -> {
                    SetupItem.Pending(
                        setupType = type,
                        title = setupTitle(type, stringProvider),
                        showPendingLabel = acc.none { it is SetupItem.Pending },
                    )
                }
            }
        }

        SetupType.TARIFF_SWITCH -> {
            // Any status other than Switched or NeedsSwitch, including null, renders as Pending.
            when (state?.sylaRa) {
                SylaRaStatus.Switched -> {
                    SetupItem.WithIcon.IconOnly(
                        setupType = type,
                        icon = Icon.IC_THUMBSUP_FILLED,
                        title = stringProvider.get(Strings.tariffSwitchedTitle.toResource()),
                        isEnabled = false,
                    )
                }

                SylaRaStatus.NeedsSwitch -> {
                    val suffix = stringProvider.get(Strings.sylaRaSuffix.toResource())

                    // Both tariff rows pass isEnabled = false, while the other completed rows keep
                    // the default.
                    SetupItem.Switch(
                        setupType = type,
                        icon = Icon.IC_SWITCH_FILLED,
                        prefix = stringProvider.get(Strings.sylaRaPrefix.toResource()),
                        suffix = suffix,
                        isEnabled = false,
                    )
                }

                else -> {
                    SetupItem.Pending(
                        setupType = type,
                        title = setupTitle(type, stringProvider),
                        showPendingLabel = acc.none { it is SetupItem.Pending },
                    )
                }
            }
        }
    }

    /**
     * Each call launches its own coroutine; if calls overlap, whichever finishes last sets the
     * final uiState. The Ok payload is discarded here, because only success versus failure
     * matters.
     */
    fun loadOnboardingState() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Resetting to Loading first lets a retry from the Error state show progress again.
            mutableUiState.value = UiState.Loading
            val newState = when (getOnboardingState()) {
                is Result.Error -> UiState.Error(
                    message = stringProvider.getString(Strings.onboardingErrorMessage),
                    cta = stringProvider.getString(Strings.onboardingErrorCta),
                )

                is Result.Ok -> UiState.Loaded
            }
            mutableUiState.value = newState
        }
    }

    fun onGoToHomePage() {
        // The analytics event is sent synchronously, before the navigation coroutine starts, so it
        // goes out even if nothing collects the event.
        analyticsEventSender.sendEvent("io_onboarding_complete")
        // Uses viewModelScope's default dispatcher, unlike the other launches, which pass the io
        // dispatcher.
        viewModelScope.launch {
            mutableNavigationEvents.emit(NavigationEvent.GO_TO_HOME)
        }
    }

    fun onSetupItemClicked(setupType: SetupType) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val event = when (setupType) {
                SetupType.SELECT_CAR -> NavigationEvent.GO_TO_SELECT_CAR
                SetupType.SELECT_CHARGER -> NavigationEvent.GO_TO_SELECT_CHARGER
                SetupType.TARIFF_SWITCH -> NavigationEvent.GO_TO_TARIFF_SWITCH
                SetupType.CONNECT_DEVICE -> NavigationEvent.GO_TO_AUTHENTICATE_DEVICE
                SetupType.TEST_CHARGE -> {
                    // first() suspends until the repository stream emits, then reads one snapshot;
                    // a null state or any status other than IN_PROGRESS routes to the normal test
                    // charge screen.
                    val currentTestCharge = onboardingStateRepository.observeOnboardingState()
                        .first()?.testCharge
                    if (currentTestCharge == TestChargeStatus.IN_PROGRESS) {
                        NavigationEvent.GO_TO_TEST_CHARGE_IN_PROGRESS
                    } else {
                        NavigationEvent.GO_TO_TEST_CHARGE
                    }
                }
            }
            mutableNavigationEvents.emit(event)
        }
    }

    /**
     * Error carries already resolved message and call-to-action text, ready to display.
     */
    sealed class UiState {
        object Loading : UiState()
        object Loaded : UiState()
        data class Error(
            val message: String,
            val cta: String,
        ) : UiState()
    }

    /**
     * Read through navigationEvents; GO_TO_TEST_CHARGE_IN_PROGRESS can come from both the init
     * collector and onSetupItemClicked.
     */
    enum class NavigationEvent {
        GO_TO_SELECT_CAR,
        GO_TO_SELECT_CHARGER,
        GO_TO_AUTHENTICATE_DEVICE,
        GO_TO_TEST_CHARGE,
        GO_TO_TARIFF_SWITCH,
        GO_TO_TEST_CHARGE_IN_PROGRESS,
        GO_TO_HOME,
    }
}
