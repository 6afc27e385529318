/*
 * Declares the switchboard screen's view model together with its event, navigation and screen
 * types. The view model passes the incoming event flow and its repository, analytics and logger
 * dependencies to the composable producer. That producer returns a ViewState pairing a screen
 * state with an optional navigation target. A null navigationState means no navigation is pending,
 * and a NavigationFinished event puts it back to null after a target has been acted on.
 */
package prirelin.switchboard

import androidx.compose.runtime.Composable
import account.AccountRepository
import app.analytics4.AnalyticsProvider
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import kotlinx.coroutines.flow.Flow

class SwitchboardScreenViewModel(
    private val accountRepository: AccountRepository,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger
) : ComposeViewModel<SwitchboardScreenViewModel.SwitchboardEvent, SwitchboardScreenViewModel.ViewState>() {

    @Composable
    override fun viewState(events: Flow<SwitchboardEvent>): ViewState {
        return produceViewState(
            events,
            accountRepository,
            analyticsProvider,
            logger
        )
    }

    sealed class SwitchboardEvent {
        /**
         * User has pressed submit a meter reading button.
         */
        data object SubmitMeterReadingPressed : SwitchboardEvent() {
            override fun toString(): String = "SubmitMeterReadingPressed"
        }

        /**
         * User has pressed go to dashboard button.
         */
        data object GoToDashboardPressed : SwitchboardEvent() {
            override fun toString(): String = "GoToDashboardPressed"
        }

        /**
         * App has completed the relevant navigation task.
         */
        data object NavigationFinished : SwitchboardEvent() {
            override fun toString(): String = "NavigationFinished"
        }
    }

    /**
     * Destinations the screen can ask to navigate to. Their toString values are the short names
     * Home and MeterSelection.
     */
    sealed class SwitchboardNavigationState {
        data object HomeNavigation : SwitchboardNavigationState() {
            override fun toString(): String {
                return "Home"
            }
        }
        data object MeterSelectionNavigation : SwitchboardNavigationState() {
            override fun toString(): String {
                return "MeterSelection"
            }
        }
    }

    /**
     * Stays Loading until a non-null current account has been read, then becomes ShowModal.
     */
    enum class SwitchboardScreenState {
        Loading,
        ShowModal
    }

    /**
     * Defaults describe the initial screen, which is loading with nothing to navigate to. The
     * producer builds a new instance on each recomposition.
     */
    data class ViewState(
        val screenState: SwitchboardScreenState = SwitchboardScreenState.Loading,
        val navigationState: SwitchboardNavigationState? = null
    )
}
