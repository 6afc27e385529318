/*
 * Turns dashboard events into the one pending navigation event that the dashboard screen reads.
 * produceNavigationState passes it to events.collect inside a LaunchedEffect. A card click sets
 * the event that matches the clicked backend action. NavigationFinished clears it back to null.
 */
package dashboard

import app.dashboard.DashboardEvent
import app.dashboard.DashboardState2 as DashboardState
import androidx.compose.runtime.MutableState
import garrevia.domain.BackendAction
import kotlinx.coroutines.flow.FlowCollector
import nn.AuthenticationRepository

/**
 * Shares the MutableState with produceNavigationState and writes into it directly. It holds the
 * authentication repository only to build authenticated links.
 */
internal class NavigationStateCollector(
    private val navigationState: MutableState<DashboardState.NavigationEvent?>,
    private val authenticationRepository: AuthenticationRepository,
) : FlowCollector<DashboardEvent> {
    /**
     * Runs for each event the events flow emits, in order, within the collecting coroutine.
     */
    override suspend fun emit(value: DashboardEvent) {
        // Only NavigationFinished and CardClicked are handled. Any other event leaves the state as
        // it is.
        when (value) {
            DashboardEvent.NavigationFinished -> {
                // Clearing the event lets the same card click cause navigation again later.
                navigationState.value = null
            }

            is DashboardEvent.CardClicked -> {
                // Only the action of the card's call-to-action is read. Any other backend action
                // type falls through and leaves the state unchanged.
                val action = value.cta.action
                when (action) {
                    is BackendAction.CyvoNex -> {
                        // Passes on only the id from screenId, together with the action's params.
                        navigationState.value = DashboardState.NavigationEvent.NavigateToCyvoNex(
                            id = action.screenId.id,
                            params = action.params
                        )
                    }
                    is BackendAction.OpenDeeplink -> {
                        // Forwards the deeplink without changing it.
                        navigationState.value = DashboardState.NavigationEvent.NavigateToDeeplink(
                            deeplink = action.link
                        )
                    }
                    is BackendAction.OpenLink -> {
                        // Wraps the link as a BackendLink, with no title. The authenticated branch
                        // below uses BackendTitleLink instead.
                        navigationState.value = DashboardState.NavigationEvent.NavigateToLink(
                            dashboardLink = DashboardState.NavigationLink.BackendLink(
                                dashboardLink = action.link
                            )
                        )
                    }
                    is BackendAction.OpenAuthenticatedLink -> {
                        // Navigates only when an authenticated link could be built
                        buildSessionCookie(
                            domain = action.domain,
                            path = action.path,
                            url = action.url,
                            authenticationRepository = authenticationRepository
                        )?.also { internalLink ->
                            navigationState.value = DashboardState.NavigationEvent.NavigateToLink(
                                dashboardLink = DashboardState.NavigationLink.BackendTitleLink(
                                    dashboardLink = internalLink,
                                    title = action.title
                                )
                            )
                        }
                    }
                    else -> Unit
                }
            }

            else -> Unit
        }
    }
}
