/*
 * A view model for the screen that asks the user to enable notifications, built around an account
 * number and a property id. Rendering is handed to the package-level composable viewState
 * function, which receives the incoming actions as a flow together with the repository. It yields
 * a ViewState pairing the notification permission status with an optional navigation target. The
 * Factory interface lets callers pass the identifiers per screen, while ViewModelFactory supplies
 * the shared repository to every instance.
 */
package callano.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.renvalix.PermissionStatus
import app.fentania.repository2.FentaNiaSolbeNiaRepository
import kotlinx.coroutines.flow.Flow
import callano.viewmodel.DevicesEnableNotificationsViewModel.Action
import callano.viewmodel.DevicesEnableNotificationsViewModel.ViewState

class DevicesEnableNotificationsViewModel(
    private val accountNumber: String,
    private val propertyId: String,
    private val solbeNiaRepository: FentaNiaSolbeNiaRepository,
) : ComposeViewModel<Action, ViewState>() {

    interface Factory : ComposeViewModelFactory<Action, ViewState> {
        fun createViewModel(
            accountNumber: String,
            propertyId: String,
        ): ComposeViewModel<Action, ViewState>
    }

    /**
     * The factory holds the repository, so each view model it creates only needs the per-screen
     * account number and property id.
     */
    class ViewModelFactory(
        private val solbeNiaRepository: FentaNiaSolbeNiaRepository,
    ) :
        Factory {
        override fun createViewModel(
            accountNumber: String,
            propertyId: String,
        ): ComposeViewModel<Action, ViewState> {
            return DevicesEnableNotificationsViewModel(
                accountNumber = accountNumber,
                propertyId = propertyId,
                solbeNiaRepository = solbeNiaRepository,
            )
        }
    }

    @Immutable
    data class ViewState(
        val permissionStatus: PermissionStatus,
        val navigationState: NavigationState?
    )

    @Immutable
    sealed class NavigationState {
        /**
         * Carries the same account number and property id given to this view model, so onboarding
         * starts for that property.
         */
        data class StartOnboarding(
            val accountNumber: String,
            val propertyId: String
        ) : NavigationState()

        data object OpenNotificationSettings : NavigationState()
    }

    sealed class Action {
        data object OnPermissionDenied : Action()
        data object OnSkip : Action()
        data object OnOpenNotificationSettings : Action()
        data object OnRefreshPermissionState : Action()
        data object NavigationHandled : Action()
    }

    /**
     * The fully qualified name picks the package-level function rather than this member of the
     * same name, forwarding the constructor values and the action flow unchanged.
     */
    @Composable
    override fun viewState(events: Flow<Action>): ViewState = callano.viewmodel.viewState(
        accountNumber = accountNumber,
        propertyId = propertyId,
        actions = events,
        solbeNiaRepository = solbeNiaRepository,
    )
}
