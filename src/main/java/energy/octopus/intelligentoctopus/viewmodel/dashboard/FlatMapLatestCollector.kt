/*
 * Builds the dashboard UI model stream for the current onboarding state and pushes it into the
 * caller's collector. It loads the user once to get an account number, then picks a flow by state.
 * A Completed state merges five repository streams through UiStateCombiner. Pending, Started and
 * InProgress states turn each alert into one model through UiStateMapper. NotStarted or null
 * yields a single null.
 */
package energy.octopus.intelligentoctopus.viewmodel.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import onboarding.OnboardingState
import onboarding.deviceIdOf
import result.Result
import uimodel.DashboardUiModel
import user.UserInfo

internal class FlatMapLatestCollector(
    private val model: IODashboardViewModel,
) {
    suspend fun create(collector: FlowCollector<DashboardUiModel?>, onboardingState: OnboardingState?) {
        // The user is fetched once per call, so the account number stays fixed for the whole life
        // of the returned flow.
        val userResult = model.getUserUseCase()
        // Falls back to an empty account number when the user could not be loaded.
        val accountNumber =
            ((userResult as? Result.Success<*>)?.data() as UserInfo?)?.accountNumber() ?: ""
        val dashboardStateFlow: Flow<DashboardUiModel?> =
            when (onboardingState) {
                is OnboardingState.Completed -> combine(
                    model.chargingPreferencesRepository.observePreferences(),
                    model.plannedChargesRepository.observePlannedCharges(),
                    model.completedChargesRepository.observeCompletedCharges(),
                    model.evSocLimitRepository.observeSocLimit(),
                    model.alertRepository
                        .observeAlerts(accountNumber, onboardingState.deviceId())
                        .onStart(InitialUiEmission::invoke),
                    UiStateCombiner(model, onboardingState)::create
                )

                is OnboardingState.Pending,
                is OnboardingState.Started,
                is OnboardingState.InProgress -> model.alertRepository
                    .observeAlerts(accountNumber, deviceIdOf(onboardingState))
                    .onStart(PlaceholderUiEmission::invoke)
                    .flatMapConcat(UiStateMapper(model, onboardingState)::map)

                is OnboardingState.NotStarted, null -> flowOf(null)
            }
        // This suspends until the chosen flow completes. For NotStarted or null, it ends right
        // after emitting one null.
        collector.emitAll(dashboardStateFlow)
    }
}
