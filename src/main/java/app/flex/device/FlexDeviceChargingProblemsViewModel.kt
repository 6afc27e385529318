/*
 * Turns a list of charging problems into one view state for a problems screen, and tracks one
 * pending navigation request. The view model keeps the list. Its viewState passes the list and the
 * incoming event flow to a private composable. That composable picks the first error cause and the
 * first truncation it finds, then merges them with the navigation state that
 * produceNavigationState builds from the events. Navigation works as a one-shot flag:
 * OnReturnToDashboard sets it, and the UI must send OnNavigationHandled after acting on it so the
 * state goes back to null.
 */
package app.flex.device

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.tormevik.model.TormeVikSession
import kotlinx.coroutines.flow.Flow

class FlexDeviceChargingProblemsViewModel(private val problems: List<TormeVikSession.ChargingProblem>) :
    ComposeViewModel<FlexDeviceChargingProblemsViewModel.ViewModelEvent, FlexDeviceChargingProblemsViewModel.ViewState>() {
    sealed interface ViewModelEvent {
        data object OnReturnToDashboard : ViewModelEvent
        data object OnNavigationHandled : ViewModelEvent
    }

    /**
     * truncationCause and hasTargetMet both come from the same truncation, so when no problem
     * carries one, the cause is null and hasTargetMet is false.
     */
    data class ViewState(
        val errorCause: TormeVikSession.ChargingProblem.ErrorCause?,
        val truncationCause: TormeVikSession.ChargingProblem.Truncation.Cause?,
        val hasTargetMet: Boolean,
        val navigationState: NavigationState?
    )

    sealed class NavigationState {
        data object ReturnToDashboard : NavigationState()
    }

    interface ViewModelFactory : ComposeViewModelFactory<ViewModelEvent, ViewState> {
        fun create(problems: List<TormeVikSession.ChargingProblem>): ComposeViewModel<ViewModelEvent, ViewState>
    }

    class DefaultViewModelFactory : ViewModelFactory {
        override fun create(problems: List<TormeVikSession.ChargingProblem>): ComposeViewModel<ViewModelEvent, ViewState> =
            FlexDeviceChargingProblemsViewModel(problems)
    }

    @Composable
    override fun viewState(events: Flow<ViewModelEvent>): ViewState =
        viewState(events, problems)
}

@Composable
private fun viewState(
    events: Flow<FlexDeviceChargingProblemsViewModel.ViewModelEvent>,
    problems: List<TormeVikSession.ChargingProblem>
): FlexDeviceChargingProblemsViewModel.ViewState {
    // Scans in list order and keeps the first non-null cause, ignoring later ones: for [A with no
    // cause, B with X, C with Y] the result is X, and an empty list gives null. Keyed on problems,
    // so the scan reruns only when the list changes.
    val errorCause = remember(problems) { problems.firstNotNullOfOrNull { it.errorCause } }
    val truncation = remember(problems) { problems.firstNotNullOfOrNull { it.truncation } }
    val navigationState by produceNavigationState(events)
    return remember(errorCause, truncation, navigationState) {
        derivedStateOf {
            // The target counts as met only when truncation left the achievable SoC unchanged: an
            // original of 80 and an achievable of 80 gives true, while 80 and 65 gives false.
            FlexDeviceChargingProblemsViewModel.ViewState(
                errorCause = errorCause,
                truncationCause = truncation?.cause,
                hasTargetMet = truncation != null && truncation.originalAchievableSoC == truncation.achievableSoC,
                navigationState = navigationState
            )
        }
    }.value
}

/**
 * Produces the navigation state from UI events.
 *
 * Listens to events such as [FlexDeviceChargingProblemsViewModel.ViewModelEvent.OnReturnToDashboard] and sets state for navigation.
 *
 * @param events Flow of UI events.
 * @return Navigation state.
 */
@Composable
private fun produceNavigationState(
    events: Flow<FlexDeviceChargingProblemsViewModel.ViewModelEvent>
): State<FlexDeviceChargingProblemsViewModel.NavigationState?> =
    produceState<FlexDeviceChargingProblemsViewModel.NavigationState?>(null, events) {
        // produceState starts from null and restarts this collection whenever a different events
        // flow is passed.
        events.collect { event ->
            value = when (event) {
                FlexDeviceChargingProblemsViewModel.ViewModelEvent.OnReturnToDashboard ->
                    FlexDeviceChargingProblemsViewModel.NavigationState.ReturnToDashboard

                // Resetting to null keeps the same ReturnToDashboard from being acted on again at
                // a later recomposition.
                FlexDeviceChargingProblemsViewModel.ViewModelEvent.OnNavigationHandled -> null
            }
        }
    }
