/*
 * Chooses the first onboarding screen from two checks: whether a device is registered and whether
 * the export-tariff requirement screen should appear. Both checks run one after the other in a
 * coroutine that starts at construction. The outcome is published through a state flow that starts
 * as loading. Calling getStartDestination again resets the flow to loading and reruns both checks.
 */
package energy.octopus.intelligentoctopus.viewmodel

import `as`.UiText
import `as`.UiTextFactory
import al0.BaseViewModel
import az.AppConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import qt.Result
import qu.HasDeviceRegistered
import ru.ShouldShowRequireExportTariffScreen
import yu.OnboardingDestination

class OnboardingRouterViewModel(
    private val hasDeviceRegistered: HasDeviceRegistered,
    private val shouldShowRequireExportTariffScreen: ShouldShowRequireExportTariffScreen,
) : BaseViewModel() {

    private val mutableDestination = MutableStateFlow<RouterState>(RouterState.RouterLoading)
    val destination: StateFlow<RouterState> = mutableDestination.asStateFlow()

    init {
        getStartDestination()
    }

    fun getStartDestination() {
        mutableDestination.value = RouterState.RouterLoading
        scope().launch {
            val connection = hasDeviceRegistered()
            // The tariff check runs even when the registration check failed or returned false,
            // because the branch is chosen only after both results are in.
            val exportTariff = shouldShowRequireExportTariffScreen()
            // If either result fails, the state becomes Error with its default texts. With a
            // registered device, true from the tariff check gives RequireExportTariff and false
            // gives OnboardingState. An unregistered device gives SelectIntegration whatever the
            // tariff check returned.
            mutableDestination.value = when {
                connection is Result.Success && exportTariff is Result.Success -> {
                    RouterState.Success(
                        if (connection.data) {
                            if (exportTariff.data) {
                                OnboardingDestination.RequireExportTariff
                            } else {
                                OnboardingDestination.OnboardingState
                            }
                        } else {
                            OnboardingDestination.SelectIntegration
                        }
                    )
                }
                else -> RouterState.Error()
            }
        }
    }

    sealed interface RouterState {
        data class Success(val startDestination: OnboardingDestination) : RouterState
        data class Error(
            val message: UiText = UiTextFactory.of(AppConfig.errorMessage()),
            val cta: UiText = UiTextFactory.of(AppConfig.retryLabel())
        ) : RouterState
        object RouterLoading : RouterState
    }

}
