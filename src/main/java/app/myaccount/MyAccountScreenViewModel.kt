/*
 * Exposes the My Account screen state and hands all state building to myAccountViewState, along
 * with the event flow and the five dependencies. It also defines the events the screen sends, the
 * links it can open, the navigation targets, and the state that holds a target and the option
 * list.
 */
package app.myaccount

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.energy3.InternalLink
import app.forgottenpassword.ForgottenPasswordLinkFactory
import app.kraken.selection.KrakenSelectionRepository
import app.mvi.ComposeViewModel
import app.settings2.SettingsDestination
import user.UserRepository
import ledger.source.ItemsSupplier
import kotlinx.coroutines.flow.Flow

class MyAccountScreenViewModel(
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val userRepository: UserRepository,
    private val analyticsProvider: AnalyticsProvider,
    private val forgottenPasswordLink: ForgottenPasswordLinkFactory,
    private val myAccountOptions: ItemsSupplier
) : ComposeViewModel<MyAccountScreenViewModel.ScreenEvent, MyAccountScreenViewModel.ViewState>() {

    @Composable
    override fun viewState(events: Flow<ScreenEvent>): ViewState {
        // This passes the same event flow and dependencies on every composition and adds no logic
        // of its own.
        return myAccountViewState(
            events,
            krakenSelectionRepository,
            userRepository,
            analyticsProvider,
            forgottenPasswordLink,
            myAccountOptions
        )
    }

    sealed class ScreenEvent {
        data object NavigationHandled : ScreenEvent()
        data class OptionClicked(val option: SettingsDestination) : ScreenEvent()
    }

    /**
     * Each subtype stores its InternalLink in the base class, so url returns that same link for
     * any subtype.
     */
    sealed class MyAccountLink(val link: InternalLink) {
        /** The link to open, as the screen reads it. */
        val url: InternalLink get() = link

        data class PasswordReset(private val myAccountScreenLink: InternalLink) :
            MyAccountLink(link = myAccountScreenLink)

        data class PriorityServices(private val myAccountScreenLink: InternalLink) :
            MyAccountLink(link = myAccountScreenLink)
    }

    sealed class NavigationState {
        data object LantaRelNavigation : NavigationState()
        data object PaymentSettingsNavigation : NavigationState()
        data object MyContactDetailsNavigation : NavigationState()
        /**
         * This is the only navigation target that carries data; the other three are fixed
         * destinations.
         */
        data class OpenLinkNavigation(val link: MyAccountLink) : NavigationState()
    }

    /**
     * navigationState is nullable, so a state can carry the option list with no navigation set.
     */
    data class ViewState(
        val navigationState: NavigationState?,
        val options: List<SettingsDestination>
    )
}
