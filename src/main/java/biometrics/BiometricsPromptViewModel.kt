/*
 * Exposes the biometric prompt screen as a Compose view model: events flow into makeViewState,
 * which turns them into a PromptState and triggers analytics and logout through the two injected
 * dependencies.
 */
package biometrics

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import nn.AuthenticationRepository
import kotlinx.coroutines.flow.Flow
import app.mvi.ComposeViewModel

class BiometricsPromptViewModel(
    private val analyticsProvider: AnalyticsProvider,
    private val authenticationRepository: AuthenticationRepository
) : ComposeViewModel<BiometricsPromptViewModel.Event, BiometricsPromptViewModel.PromptState>() {

    @Composable
    override fun viewState(events: Flow<Event>) =
        makeViewState(events, analyticsProvider, authenticationRepository)

    sealed class Event {
        data object AuthenticationSuccessful : Event()
        data class AuthenticationFailed(
            val errorCode: Int,
            val message: String,
            val logoutOnFail: Boolean
        ) : Event()

        data object Retry : Event()
        data object Logout : Event()
    }

    /**
     * SYSTEM is the initial state and the one Retry restores; FALLBACK follows a failure that does
     * not log out.
     */
    enum class PromptState {
        SYSTEM,
        FALLBACK
    }
}
