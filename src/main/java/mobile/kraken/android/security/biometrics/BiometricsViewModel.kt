/*
 * Maps biometric UI actions to a single view state (PROMPT, FALLBACK or NONE), records analytics
 * for each outcome, and launches logout through the authentication repository on fallback or on
 * failure with logoutOnFail set. A prompt request checks showBiometrics and, when hasTimeout is
 * true, a shared timedOut flag from TimeoutProvider. Dismissing resets that flag to false, while
 * BiometricsWorker sets it to true.
 */
package mobile.kraken.android.security.biometrics

import analytics.AnalyticsEvent
import analytics.AnalyticsProvider
import auth.AuthenticationRepository
import dispatchers.DispatcherProvider
import kotlinx.coroutines.launch
import logging.Logger
import mvi.BaseViewModel
import session.Session
import timeout.TimeoutProvider
import usecase.ShowBiometrics

class BiometricsViewModel(
    private val timeoutProvider: TimeoutProvider,
    private val showBiometrics: ShowBiometrics,
    private val authenticationRepository: AuthenticationRepository,
    analyticsProvider: AnalyticsProvider,
    dispatcherProvider: DispatcherProvider,
    logger: Logger,
) : BaseViewModel<BiometricsViewModel.ViewState, BiometricsViewModel.BiometricsAction>(
    analyticsProvider = analyticsProvider,
    dispatcherProvider = dispatcherProvider,
    logger = logger,
) {

    override fun initialize() = Unit

    override fun initialState(): ViewState {
        return ViewState(ViewStateType.NONE)
    }

    fun onAction(action: BiometricsAction) {
        when (action) {
            BiometricsAction.DismissAction -> {
                setState { ViewState(ViewStateType.NONE) }
                analytics().track(AnalyticsEvent.BiometricsDismissed)

                // Clearing the flag keeps a later timeout-gated RequestPrompt at NONE until the
                // flag is set true again.
                timeoutProvider.timedOut().value = false
            }
            is BiometricsAction.AuthenticationFailed -> {
                // When logoutOnFail is false, the state moves to FALLBACK instead, with no logout
                // and no analytics event.
                if (action.logoutOnFail) {
                    setState { ViewState(ViewStateType.NONE) }

                    analytics().track(AnalyticsEvent.BiometricsLogout)

                    // Logout runs in a coroutine launched on the view model scope, after the state
                    // has already been set to NONE.
                    scope().launch {
                        authenticationRepository.logout(Session.Logout.Reason.FailedBiometricsCheck)
                    }
                } else {
                    setState { ViewState(ViewStateType.FALLBACK) }
                }
            }
            BiometricsAction.FallbackAction -> {
                setState { ViewState(ViewStateType.NONE) }

                analytics().track(AnalyticsEvent.BiometricsFallback)

                scope().launch {
                    authenticationRepository.logout(Session.Logout.Fallback)
                }
            }
            is BiometricsAction.RequestPrompt -> requestPrompt(action.hasTimeout)
        }
    }

    private fun requestPrompt(hasTimeout: Boolean) = scope().launch {
        val show = showBiometrics()
        // Example: with showBiometrics true, hasTimeout true and the flag false, the state becomes
        // NONE. With hasTimeout false it becomes PROMPT whatever the flag holds, and
        // showBiometrics false always gives NONE.
        val shouldPrompt = when {
            !show -> false
            hasTimeout -> timeoutProvider.timedOut().value
            else -> true
        }

        setState {
            if (shouldPrompt) {
                ViewState(ViewStateType.PROMPT)
            } else {
                ViewState(ViewStateType.NONE)
            }
        }
    }

    data class ViewState(val stateType: ViewStateType) : BaseViewModel.State

    enum class ViewStateType {
        PROMPT,
        FALLBACK,
        NONE,
    }

    sealed class BiometricsAction : BaseViewModel.Action {
        data class RequestPrompt(val hasTimeout: Boolean) : BiometricsAction()
        /**
         * onAction reads only logoutOnFail; errorCode and message are carried along but not used
         * there.
         */
        data class AuthenticationFailed(val errorCode: Int, val message: String, val logoutOnFail: Boolean) : BiometricsAction()
        object DismissAction : BiometricsAction()
        object FallbackAction : BiometricsAction()
    }
}
