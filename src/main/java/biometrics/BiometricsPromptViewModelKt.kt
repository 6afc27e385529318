/*
 * Turns prompt events into the screen's PromptState during composition. A remembered state starts
 * at SYSTEM, and a LaunchedEffect keyed on the event flow collects events. Failures and retries
 * switch that state, while success, logging failures and logout send analytics and logout
 * requests. The result is read from that state, so each change recomposes the caller.
 */
package biometrics

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import nn.AuthenticationRepository
import authmodel.AuthState
import biometrics.BiometricsPromptViewModel.Event
import biometrics.BiometricsPromptViewModel.PromptState
import kotlinx.coroutines.flow.Flow

@Composable
internal fun makeViewState(
    events: Flow<Event>,
    analyticsProvider: AnalyticsProvider,
    authenticationRepository: AuthenticationRepository
): BiometricsPromptViewModel.PromptState {

    // remember keeps the state across recompositions; without it each recomposition would reset
    // the prompt to SYSTEM.
    val promptState = remember { mutableStateOf(PromptState.SYSTEM) }

    LaunchedEffect(events) {
        // collect finishes handling each event before taking the next, so a pending logout
        // runs to completion.
        events.collect { event ->
            when (event) {
                is Event.AuthenticationFailed -> {
                    // Only a failure with logoutOnFail set ends the session; any other failure
                    // just switches to the fallback prompt.
                    if (!event.logoutOnFail) {
                        promptState.value = PromptState.FALLBACK
                    } else {
                        analyticsProvider.sendEvent(AnalyticsEvent.BiometricsFailedAndLoggedOut)
                        authenticationRepository.logout(AuthState.UnauthenticationReason.Reason.FailedBiometricsCheck)
                    }
                }

                // Success only records analytics and leaves the prompt state as it is.
                Event.AuthenticationSuccessful -> {
                    analyticsProvider.sendEvent(AnalyticsEvent.BiometricsUnlockSuccessful)
                }

                Event.Retry -> promptState.value = PromptState.SYSTEM
                Event.Logout -> {
                    analyticsProvider.sendEvent(AnalyticsEvent.UserLoggedOut)
                    authenticationRepository.logout(AuthState.UnauthenticationReason.AwaitingCredentials)
                }
            }
        }
    }

    return promptState.value
}
