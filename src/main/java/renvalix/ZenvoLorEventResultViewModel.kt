/*
 * Supplies the screen state for the results of one saving-session event, chosen by the id given at
 * construction. The state comes from a composable viewState call. That call combines the account,
 * market-selection and event repositories and the dashboard link provider with the incoming user
 * events. Navigation requests travel inside the state as a NavigationState rather than as a
 * separate channel. The factory holds the shared dependencies and takes only the event id.
 */
package renvalix

import account.AccountRepository
import androidx.compose.runtime.Composable
import datetime.CalendarDate
import kotlinx.coroutines.flow.Flow
import app.kraken.selection.KrakenSelectionRepository
import app.energy3.InternalLink
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import repository.ZenvoLorEventRepository

class ZenvoLorEventResultViewModel(
    private val assistedEventId: Int,
    private val accountRepository: AccountRepository,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val zenvoLorEventRepository: ZenvoLorEventRepository,
    private val getZenvoLorDashboardLink: ZenvoLorDashboardLinkProvider,
) : ComposeViewModel<ZenvoLorEventResultViewModel.ZenvoLorEventResultEvent, ZenvoLorEventResultViewModel.ViewState>() {

    /**
     * Every variant except Success and Failed fixes navigationState to null, so only a results
     * screen can carry a pending navigation.
     */
    sealed class ViewState(open val navigationState: NavigationState?) {

        data object None : ViewState(navigationState = null)

        data object Loading : ViewState(navigationState = null)

        data object Upcoming : ViewState(navigationState = null)

        data object Calculating : ViewState(navigationState = null)

        data object EventNotFound : ViewState(navigationState = null)

        /**
         * Every count, point, energy and CO2 figure is nullable, so the UI must handle any of them
         * being absent; energy is in kWh and CO2 in grams.
         */
        data class Success(
            val startAt: CalendarDate,
            val endAt: CalendarDate,
            val totalOptedInSessions: Int?,
            val totalOctopointsEarned: Int?,
            val rewardedOctopoints: Int?,
            val energySavedInKwh: Double?,
            val energyPercentageSaved: Double?,
            val co2SavedInGrams: Double?,
            val dashboardLink: InternalLink?,
            override val navigationState: NavigationState?,

            ) : ViewState(navigationState = navigationState)

        data object NotOptedIn : ViewState(navigationState = null)

        data object UnknownStatus : ViewState(navigationState = null)

        /**
         * Like Success, Failed keeps the dates, the optional points total and the dashboard link,
         * and it adds the reason the session failed.
         */
        data class Failed(
            val startAt: CalendarDate,
            val endAt: CalendarDate,
            val reason: FailureReason,
            val totalOctopointsEarned: Int?,
            val dashboardLink: InternalLink?,
            override val navigationState: NavigationState?
        ) : ViewState(navigationState) {
            enum class FailureReason {
                MissingReadings,
                TargetNotMet,
            }
        }

        data object NoResults : ViewState(navigationState = null)
    }

    sealed class NavigationState {
        data class OpenLink(
            val zenvoLorLink: Link
        ) : NavigationState()
    }

    /**
     * Wraps an InternalLink and tags it as a dashboard or FAQ link, so both kinds can travel
     * through the same OpenLink event and navigation state; link exposes the wrapped value.
     */
    sealed class Link(val link: InternalLink) {
        data class DashboardLink(val zenvoLorLink: InternalLink) : Link(zenvoLorLink)
        data class FaqLink(val zenvoLorLink: InternalLink) : Link(zenvoLorLink)
    }

    @Composable
    override fun viewState(events: Flow<ZenvoLorEventResultEvent>): ViewState {
        // Delegates to a viewState function with the same dependencies plus the event flow;
        // assistedEventId is passed as eventId, which selects the event whose results are shown.
        return viewState(
            accountRepository = accountRepository,
            krakenSelectionRepository = krakenSelectionRepository,
            zenvoLorEventRepository = zenvoLorEventRepository,
            dashboardLinkProvider = getZenvoLorDashboardLink,
            actions = events,
            eventId = assistedEventId,
        )
    }

    /**
     * Callers supply only the event id to create, while the implementation already holds the
     * shared dependencies.
     */
    interface EventResultViewModelFactory :
        ComposeViewModelFactory<ZenvoLorEventResultEvent, ViewState> {
        fun create(eventId: Int): ComposeViewModel<ZenvoLorEventResultEvent, ViewState>
    }

    class DefaultEventResultViewModelFactory(
        private val accountRepository: AccountRepository,
        private val krakenSelectionRepository: KrakenSelectionRepository,
        private val zenvoLorEventRepository: ZenvoLorEventRepository,
        private val getZenvoLorDashboardLink: ZenvoLorDashboardLinkProvider,
    ) : EventResultViewModelFactory {

        /**
         * Each call returns a new view model, and all view models built by one factory share the
         * same repositories and link provider.
         */
        override fun create(eventId: Int): ComposeViewModel<ZenvoLorEventResultEvent, ViewState> {
            return ZenvoLorEventResultViewModel(
                assistedEventId = eventId,
                accountRepository = accountRepository,
                krakenSelectionRepository = krakenSelectionRepository,
                zenvoLorEventRepository = zenvoLorEventRepository,
                getZenvoLorDashboardLink = getZenvoLorDashboardLink,
            )
        }
    }

    /**
     * User actions flow into viewState as this type; FailedFaqButtonTapped carries the failure
     * reason shown on the screen where the button was tapped.
     */
    interface ZenvoLorEventResultEvent {
        data class OpenLink(val link: Link) : ZenvoLorEventResultEvent
        data class FailedFaqButtonTapped(
            val reason: ViewState.Failed.FailureReason
        ) : ZenvoLorEventResultEvent

        data object NavigationHandled : ZenvoLorEventResultEvent
    }
}
