/*
 * Drives the screen shown after a test charge has failed. On creation it loads the failure reason
 * and the integration provider, then turns them into a Loaded state with texts, an image and
 * optional buttons. UI actions arrive through onAction. Disconnect, reconnect and a finished test
 * charge only set the one-off `event` field of Loaded, and ClearError sets it back to null.
 * Triggering a test charge also sends an analytics event. When the reason cannot be fetched, an
 * Error state is shown whose retry callback runs the fetch again.
 */
package energy.octopus.intelligentoctopus.viewmodel

import analytics.AnalyticsEvents
import analytics.AnalyticsProvider
import base.BaseViewModel
import dispatchers.DispatcherProvider
import energy.octopus.network.model.TestChargeFailedReason
import icons.IconType
import integration.GetIntegrationProviderUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.Logger
import model.IntegrationProvider
import model.OnboardingState
import onboarding.OnboardingStateRepository
import resources.AppConfig
import result.Result
import testcharge.FetchTestChargeFailedReasonUseCase
import testcharge.PerformTestChargeUseCase
import text.UiText
import text.UiTextFactory

class TestChargeFailedViewModel(
    private val fetchTestChargeFailedReasonUseCase: FetchTestChargeFailedReasonUseCase,
    private val getIntegrationProviderUseCase: GetIntegrationProviderUseCase,
    private val performTestCharge: PerformTestChargeUseCase,
    private val onboardingStateRepository: OnboardingStateRepository,
    analyticsProvider: AnalyticsProvider,
    dispatcherProvider: DispatcherProvider,
    logger: Logger,
) : BaseViewModel<TestChargeFailedViewModel.State, TestChargeFailedViewModel.Action>(
    analyticsProvider,
    dispatcherProvider,
    logger,
) {

    sealed class State : BaseViewModel.UiState {
        object Loading : State()
        /**
         * `event` holds one pending outcome, or null when none is pending. `disconnectCta` and
         * `reconnectCta` are null when the reason offers no such option, and `isRunningTestCharge`
         * stays true while a test charge request is in flight.
         */
        data class Loaded(
            val event: TriggerOutcome? = null,
            val title: UiText,
            val description: UiText,
            val image: IconType,
            val cta: UiText,
            val disconnectCta: UiText? = null,
            val reconnectCta: UiText? = null,
            val isRunningTestCharge: Boolean = false,
        ) : State()

        /**
         * Holds the retry callback itself, so the view can retry without sending an Action.
         */
        data class Error(val onRetry: () -> Unit) : State()

        /**
         * Defined on the sealed base, so it can be called on any State subtype, not only Loading.
         */
        fun getLoadingTitle(): UiText {
            return UiTextFactory.fromResource(AppConfig.testChargeFailedLoadingTitle())
        }
    }

    /**
     * These outcomes are stored in Loaded.event and stay there until ClearError clears them.
     */
    sealed class TriggerOutcome {
        object Dismissed : TriggerOutcome()
        object Reset : TriggerOutcome()
        object Succeeded : TriggerOutcome()

        /**
         * The defaults read the texts from config, so the bare `TestChargeTriggerFailed()` call
         * used in triggerTestCharge gets the standard title and message.
         */
        data class TestChargeTriggerFailed(
            val title: UiText = UiTextFactory.fromResource(AppConfig.testChargeTriggerFailedTitle()),
            val message: UiText = UiTextFactory.fromResource(AppConfig.testChargeTriggerFailedMessage()),
        ) : TriggerOutcome()
    }

    sealed class Action : BaseViewModel.UiAction {
        object DisconnectDevice : Action()
        object ReconnectDevice : Action()
        object ClearError : Action()
        object TriggerTestCharge : Action()
    }

    /**
     * Loading starts as soon as the view model is built, so the screen never needs its own initial
     * fetch.
     */
    init {
        fetchReason()
    }

    override fun initialState(): State {
        return State.Loading
    }

    override fun trackScreenView() {
    }

    // Applies the transform only while the screen is in the Loaded state.
    private fun updateLoadedState(transform: (State.Loaded) -> State.Loaded) {
        // Loading and Error states are returned unchanged. For example, a test charge result that
        // arrives after a retry has switched the state to Loading is dropped.
        updateState { current ->
            if (current is State.Loaded) transform(current) else current
        }
    }

    private fun disconnectDevice() {
        scope().launch {
            updateLoadedState { it.copy(event = TriggerOutcome.Dismissed) }
        }
    }

    private fun fetchReason() {
        // Setting Loading first means a retry from the Error state shows the loading screen again
        // instead of the stale error.
        updateState { State.Loading }
        scope().launch {
            val result = fetchTestChargeFailedReasonUseCase.invoke()
            when (result) {
                is Result.Success -> {
                    // The provider is only looked up after the reason has been fetched. It may be
                    // null, and buildState then offers no reconnect option.
                    val provider = getIntegrationProviderUseCase.invoke()
                    updateState {
                        buildState(result.data, provider)
                    }
                }

                is Result.ErrorResult -> {
                    // Retry is wired to onRetry, which calls this method again, so repeated
                    // failures just cycle between Loading and Error.
                    updateState { State.Error(onRetry = ::onRetry) }
                }
            }
        }
    }

    fun onRetry() {
        fetchReason()
    }

    private fun reconnectDevice() {
        scope().launch {
            updateLoadedState { it.copy(event = TriggerOutcome.Reset) }
        }
    }

    private fun triggerTestCharge() {
        // The flag is set before the coroutine starts, so the UI sees the running state at once.
        // Both result branches below set it back to false.
        updateLoadedState { it.copy(isRunningTestCharge = true) }
        scope().launch {
            // first() reads the current onboarding state once instead of keeping a subscription
            // open.
            val state = onboardingStateRepository.observeState().first()
            // For DeviceConnected with deviceId "abc" this gives {deviceId=abc,
            // chargePreviouslyFailed=true}. In any other state only chargePreviouslyFailed is
            // sent.
            val properties = buildMap<String, String> {
                if (state is OnboardingState.DeviceConnected) {
                    put("deviceId", state.deviceId)
                }
                put("chargePreviouslyFailed", "true")
            }

            getAnalyticsProvider().track(
                AnalyticsEvents.TestChargeStarted,
                properties
            )

            when (val result = performTestCharge.invoke()) {
                is Result.Success -> updateLoadedState { it.copy(event = TriggerOutcome.Succeeded, isRunningTestCharge = false) }

                is Result.ErrorResult -> updateLoadedState {
                    it.copy(
                        event = TriggerOutcome.TestChargeTriggerFailed(),
                        isRunningTestCharge = false,
                    )
                }
            }
        }
    }

    /**
     * Every variant uses the same image and main CTA. Only NotAtHome and UnableToControl add a
     * disconnect button.
     */
    fun buildState(
        reason: TestChargeFailedReason,
        provider: IntegrationProvider?,
    ): State = when (reason) {

        TestChargeFailedReason.DeviceDisconnected ->
            State.Loaded(
                title = UiTextFactory.fromResource(AppConfig.deviceDisconnectedTitle()),
                description = UiTextFactory.fromResource(AppConfig.deviceDisconnectedDescription()),
                image = IconType.IMG_CONSTANTINE_INVESTIGATOR,
                cta = UiTextFactory.fromResource(AppConfig.testChargeFailedCta()),
            )

        TestChargeFailedReason.NotAtHome ->
            State.Loaded(
                title = UiTextFactory.fromResource(AppConfig.notAtHomeTitle()),
                description = UiTextFactory.fromResource(AppConfig.notAtHomeDescription()),
                image = IconType.IMG_CONSTANTINE_INVESTIGATOR,
                cta = UiTextFactory.fromResource(AppConfig.testChargeFailedCta()),
                disconnectCta = UiTextFactory.fromResource(AppConfig.disconnectDeviceCta()),
            )

        TestChargeFailedReason.UnableToControl ->
            State.Loaded(
                title = UiTextFactory.fromResource(AppConfig.unableToControlTitle()),
                description = UiTextFactory.fromResource(AppConfig.unableToControlDescription()),
                image = IconType.IMG_CONSTANTINE_INVESTIGATOR,
                cta = UiTextFactory.fromResource(AppConfig.testChargeFailedCta()),
                disconnectCta = UiTextFactory.fromResource(AppConfig.disconnectDeviceCta()),
                reconnectCta = when (provider) {
                    IntegrationProvider.Tesla -> UiTextFactory.fromResource(AppConfig.reconnectDeviceCta())
                    else -> null
                },
            )

        TestChargeFailedReason.SocLimitReached ->
            State.Loaded(
                title = UiTextFactory.fromResource(AppConfig.socLimitReachedTitle()),
                description = UiTextFactory.fromResource(AppConfig.socLimitReachedDescription()),
                image = IconType.IMG_CONSTANTINE_INVESTIGATOR,
                cta = UiTextFactory.fromResource(AppConfig.testChargeFailedCta()),
            )

        else ->
            State.Loaded(
                title = UiTextFactory.fromResource(AppConfig.testChargeFailedTitle()),
                description = UiTextFactory.fromResource(AppConfig.testChargeFailedDescription()),
                image = IconType.IMG_CONSTANTINE_INVESTIGATOR,
                cta = UiTextFactory.fromResource(AppConfig.testChargeFailedCta()),
            )
    }

    /**
     * ClearError resets the pending event after the UI has handled it. Without it, the same
     * outcome would still be in the state the next time the view reads it.
     */
    override fun onAction(action: Action) {
        when (action) {
            Action.DisconnectDevice -> disconnectDevice()
            Action.ReconnectDevice -> reconnectDevice()
            Action.ClearError -> updateLoadedState { it.copy(event = null) }
            Action.TriggerTestCharge -> triggerTestCharge()
        }
    }
}
