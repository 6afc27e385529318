/*
 * Chooses the first screen to show and raises redirect events when login or onboarding state
 * changes. At start it picks a Route from the onboarding, preparation, login and integration
 * checks, then switches the load state to NORMAL. Meanwhile, two collectors on the IO dispatcher
 * watch the user token and the onboarding state and emit NavigationEvents. The login redirect
 * reads destination, so it only acts once a route has been chosen.
 */
package energy.octopus.prirelin.sharedintelligentoctopus.viewmodel

import base.BaseViewModel
import dispatchers.DispatcherProvider
import integration.HasSelectedIntegrationProvider
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import model.OnboardingState
import model.OnboardingStates
import onboarding.HasFinishedOnboarding
import preparation.HasUserSeenPrepareForOnboarding
import repository.OnboardingStateRepository
import results.Result
import session.IsUserLoggedIn
import session.UpdateUserToken
import token.UserToken
import token.UserTokenRepository

class HomeViewModel(
    private val updateUserToken: UpdateUserToken,
    private val userTokenRepository: UserTokenRepository,
    private val onboardingStateRepository: OnboardingStateRepository,
    private val hasFinishedOnboarding: HasFinishedOnboarding,
    dispatcherProvider: DispatcherProvider,
    hasSelectedIntegrationProvider: HasSelectedIntegrationProvider,
    hasUserSeenPrepareForOnboarding: HasUserSeenPrepareForOnboarding,
    isUserLoggedIn: IsUserLoggedIn,
) : BaseViewModel() {
    enum class LoadState { LOADING, NORMAL }

    /**
     * LoginRedirectCollector compares these codes, so they must keep rising in the order of the
     * flow.
     */
    enum class Route(val code: Int) {
        START(0),
        LOGIN(1),
        SELECT_INTEGRATION(2),
        ONBOARDING_STATE(3),
        DASHBOARD(4),
    }

    enum class NavigationEvent { GO_TO_LOGIN, GO_TO_ONBOARDING }

    /**
     * Stays LOADING until init has chosen a destination.
     */
    private val mutableState = MutableStateFlow(LoadState.LOADING)
    val state: StateFlow<LoadState> = mutableState.asStateFlow()

    /**
     * Stays null until the initial checks in init complete.
     */
    private val mutableDestination = MutableStateFlow<Route?>(null)
    val destination: StateFlow<Route?> = mutableDestination.asStateFlow()

    private val mutableEventFlow = MutableSharedFlow<NavigationEvent>()
    val eventFlow: SharedFlow<NavigationEvent> = mutableEventFlow.asSharedFlow()


    /**
     * This class will trigger when user will be logout (the token becomes null)
     */
    private inner class LoginRedirectCollector : FlowCollector<UserToken?> {
        override suspend fun emit(value: UserToken?) {
            if (value != null) return

            // Only routes past LOGIN cause a redirect. For example, DASHBOARD (4) is greater than
            // 1, so it emits GO_TO_LOGIN, while LOGIN (1) does not. A null destination counts as
            // 0, so a missing token before the route is chosen is ignored.
            if ((destination.first()?.code ?: 0) > Route.LOGIN.code) {
                mutableEventFlow.emit(NavigationEvent.GO_TO_LOGIN)
            }
        }
    }

    // Redirects to onboarding when the repository reports the state that requires it.
    private inner class OnboardingRedirectCollector : FlowCollector<OnboardingState> {
        override suspend fun emit(value: OnboardingState) {
            when (value) {
                // Any other state falls through without an event, since this when has no else
                // branch.
                OnboardingStates.onboardingRequired() -> {
                    mutableEventFlow.emit(NavigationEvent.GO_TO_ONBOARDING)
                }
            }
        }
    }

    init {
        // Each collector runs until its flow completes or the scope is cancelled.
        scope().launch(dispatcherProvider.io()) {
            userTokenRepository.tokenFlow()
                .collect(LoginRedirectCollector())
        }

        scope().launch(dispatcherProvider.io()) {
            onboardingStateRepository.stateFlow()
                .collect(OnboardingRedirectCollector())
        }

        scope().launch {
            val result = hasFinishedOnboarding()
            // A failed result or a false value counts as not finished. The cast expects the Ok
            // value to be a Boolean.
            val isOnboardingFinished =
                result is Result.Ok && result.value() as Boolean

            // The checks run in order and the first one that fails wins, so later checks are not
            // called. For example, a user who has seen the preparation screen and is logged in but
            // has no integration gets SELECT_INTEGRATION.
            mutableDestination.value = when {
                isOnboardingFinished -> Route.DASHBOARD
                !hasUserSeenPrepareForOnboarding() -> Route.START
                !isUserLoggedIn() -> Route.LOGIN
                !hasSelectedIntegrationProvider() -> Route.SELECT_INTEGRATION
                else -> Route.ONBOARDING_STATE
            }

            // Set after the destination, so observers already have a route when loading ends.
            mutableState.value = LoadState.NORMAL
        }
    }
}
