/*
 * Decides whether the home screen should start at onboarding or at the dashboard, and publishes
 * the outcome through a read-only state flow that begins as loading. Construction runs the check
 * at once. Each later call resets the state to loading and repeats the check on the IO dispatcher.
 * An unregistered connection goes straight to onboarding without asking for onboarding status.
 * Otherwise the onboarding result picks the destination, or yields an error that carries message
 * and retry texts.
 */
package energy.octopus.intelligentoctopus.viewmodel

import `as`.UiText
import `as`.UiTextFactory
import al0.BaseViewModel
import az.AppConfig
import bl0.DispatcherProvider
import hs.RegistrationMapper
import `is`.AuthenticationRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import qt.Result
import ru.HasFinishedOnboarding

class IOHomeViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val hasFinishedOnboarding: HasFinishedOnboarding,
    private val authenticationRepository: AuthenticationRepository,
) : BaseViewModel() {
    sealed class HomeState {
        object HomeLoading : HomeState()
        data class Error(val message: UiText, val retry: UiText) : HomeState()
        data class Success(val startDestination: StartDestination) : HomeState()
    }

    enum class StartDestination { ONBOARDING, DASHBOARD }

    private val mutableState = MutableStateFlow<HomeState>(HomeState.HomeLoading)

    val state: StateFlow<HomeState> = mutableState.asStateFlow()

    init {
        checkIfUserHasFinishedOnboarding()
    }

    fun checkIfUserHasFinishedOnboarding() {
        // Resetting to loading first makes a repeated call show progress instead of the previous
        // error or success while the new check runs.
        mutableState.value = HomeState.HomeLoading
        scope().launch(dispatcherProvider.io()) {
            // Early gate: not registered → onboarding
            val isRegistered =
                RegistrationMapper.isRegistered(authenticationRepository.connectionState().value)
            if (!isRegistered) {
                mutableState.value = HomeState.Success(StartDestination.ONBOARDING)
                return@launch
            }
            // Onboarding status check
            val result = hasFinishedOnboarding()
            // A successful result of true selects DASHBOARD and false selects ONBOARDING. An error
            // result becomes Error with message and retry texts taken from the app configuration.
            mutableState.value = when (result) {
                is Result.ErrorResult -> HomeState.Error(
                    message = UiTextFactory.of(AppConfig.errorMessage()),
                    retry = UiTextFactory.of(AppConfig.retryLabel())
                )

                is Result.Success -> HomeState.Success(
                    if (result.data) StartDestination.DASHBOARD else StartDestination.ONBOARDING
                )
            }
        }
    }
}
