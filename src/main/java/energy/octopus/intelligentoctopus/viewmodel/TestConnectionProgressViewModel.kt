/*
 * Drives a screen that waits for an onboarding connection test to finish. A collector started in
 * init watches the onboarding state repository. After an eight-second delay it turns Failed into
 * Retry, and Live into Complete for Daikin or Wait for other providers, sending test-charge
 * analytics first. fetchState runs on its own and polls the onboarding use case while the status
 * is pending. It only decides when to stop polling, and navigation follows whatever the repository
 * emits.
 */
package energy.octopus.intelligentoctopus.viewmodel

import analytics.AnalyticsEvents
import analytics.AnalyticsProvider
import base.BaseViewModel
import common.noOp
import dispatchers.DispatcherProvider
import energy.octopus.network.model.OnboardingStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import onboarding.IntegrationProvider
import onboarding.IntegrationType
import onboarding.OnboardingState
import repository.OnboardingStateRepository
import result.Result
import usecase.GetOnboardingStateUseCase

internal class TestConnectionProgressViewModel(
    private val analyticsProvider: AnalyticsProvider,
    private val getOnboardingState: GetOnboardingStateUseCase,
    private val dispatcherProvider: DispatcherProvider,
    private val onboardingStateRepository: OnboardingStateRepository,
) : BaseViewModel() {

    /**
     * Where the screen should go next. A null navigationState in ViewState means no decision has
     * been made yet.
     */
    sealed class NavigationState {
        object Wait : NavigationState()
        object Retry : NavigationState()
        object Complete : NavigationState()
    }

    data class ViewState(
        val navigationState: NavigationState? = null,
    ) {
        fun withNavigationState(navigationState: NavigationState?): ViewState =
            copy(navigationState = navigationState)
    }

    private val mutableViewState = MutableStateFlow(ViewState())
    val viewState = mutableViewState as StateFlow<ViewState>

    /**
     * A null repository state is read as InProgress, so this flow never emits null and an empty
     * repository counts as pending.
     */
    val onboardingStatusFlow =
        onboardingStateRepository
            .observe()
            .map { state -> state?.status ?: OnboardingStatus.InProgress }

    init {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Provider and deviceId for analytics and the Daikin check come from the same
            // emission that carries the status.
            onboardingStateRepository.observe().collect { state ->
                val status = state?.status ?: OnboardingStatus.InProgress
                // Emissions are handled one at a time, so the delay inside updateNavigationState
                // holds up later emissions for eight seconds. Statuses other than Failed and Live
                // leave the view state unchanged.
                when (status) {
                    OnboardingStatus.Failed -> {
                        reportTestChargeFailure(state)
                        updateNavigationState(NavigationState.Retry)
                    }
                    OnboardingStatus.Live -> {
                        reportTestChargeSuccess(state)
                        // Only for Daikin is the repository refreshed before the screen completes,
                        // and that refresh runs before the eight-second delay starts.
                        if (state?.provider == IntegrationProvider.Daikin) {
                            onboardingStateRepository.refresh()
                            updateNavigationState(NavigationState.Complete)
                        } else {
                            updateNavigationState(NavigationState.Wait)
                        }
                    }
                    else -> noOp()
                }
            }
        }
        // Starts polling after the collector is launched, and both run on the io dispatcher.
        fetchState()
    }

    private suspend fun fetchConnectionState(): OnboardingStatus? {
        // Any result other than Success, or a missing payload, gives null, which counts as
        // pending, so a failing call keeps the poll going.
        return (getOnboardingState(true) as? Result.Success)?.payload?.status
    }

    /**
     * If the current [OnboardingStatus] is still pending, poll using the provided [delayMillis]
     * until the status is no longer [OnboardingStatus.Onboarding], [OnboardingStatus.InProgress] or null
     */
    fun fetchState(delayMillis: Long = 60_000L) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Keep refreshing the onboarding state while it is pending. Break out of the loop
            // once it has changed to any other status
            val statuses = listOf(
                OnboardingStatus.Onboarding,
                OnboardingStatus.InProgress,
                null,
            )
            val entryStatus = onboardingStatusFlow.first()
            // If the state already shows Failed or Live, no request is made at all.
            if (entryStatus !in statuses) return@launch
            var currentState: OnboardingStatus? = fetchConnectionState()
            // With the default delay, an Onboarding status is fetched at once and then once a
            // minute until it changes.
            while (currentState in statuses) {
                delay(delayMillis)
                currentState = fetchConnectionState()
            }
        }
    }

    private fun reportTestChargeFailure(state: OnboardingState?) {
        // Analytics are sent only for TestCharge providers, and deviceId is added only when the
        // state is a Device.
        if (state?.provider?.type == IntegrationType.TestCharge) {
            val props = buildMap {
                if (state is OnboardingState.Device) put("deviceId", state.deviceId)
            }
            analyticsProvider.track(AnalyticsEvents.TestChargeFailure, props)
        }
    }

    private fun reportTestChargeSuccess(state: OnboardingState?) {
        if (state?.provider?.type == IntegrationType.TestCharge) {
            val props = buildMap {
                if (state is OnboardingState.Device) put("deviceId", state.deviceId)
            }
            analyticsProvider.track(AnalyticsEvents.TestChargeSuccess, props)
        }
    }

    private suspend fun updateNavigationState(
        navigationState: NavigationState,
        delayBy: Long = 8_000L,
    ) {
        // The wait comes before the write, so the new navigation appears eight seconds after the
        // status arrives.
        delay(delayBy)
        var prev: ViewState
        var next: ViewState
        // Repeats until no other writer changed the state between the read and the set, so
        // concurrent updates are not lost.
        do {
            prev = mutableViewState.value
            next = prev.withNavigationState(navigationState)
        } while (!mutableViewState.compareAndSet(prev, next))
    }

    /**
     * Sets navigationState back to null at once, with no delay, and keeps any other fields.
     */
    fun reset() {
        var prev: ViewState
        var next: ViewState
        do {
            prev = mutableViewState.value
            next = prev.withNavigationState(null)
        } while (!mutableViewState.compareAndSet(prev, next))
    }
}
