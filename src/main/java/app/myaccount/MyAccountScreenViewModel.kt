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
        /**
         * Signals that the UI has acted on the current navigation state.
         */
        data object NavigationHandled : ScreenEvent()
        data class OptionClicked(val option: SettingsDestination) : ScreenEvent()
    }

    /**
     * link is the public property. Subclasses keep their constructor value private, yet it still
     * counts toward data class equality.
     */
    sealed class MyAccountScreenLink(val link: InternalLink) {
        data class ForgottenPassword(private val myAccountScreenLink: InternalLink) :
            MyAccountScreenLink(link = myAccountScreenLink)

        data class PriorityServicesRegistry(private val myAccountScreenLink: InternalLink) :
            MyAccountScreenLink(link = myAccountScreenLink)
    }

    sealed class NavigationState {
        data object LantaRel : NavigationState()
        data object PaymentSettings : NavigationState()
        data object MyContactDetails : NavigationState()
        /**
         * Holds the typed wrapper, not a raw InternalLink, so the kind of link is kept.
         */
        data class OpenLink(val myAccountScreenLink: MyAccountScreenLink) : NavigationState()
    }

    /**
     * A null navigationState means there is nothing to navigate to.
     */
    data class ViewState(
        val navigationState: NavigationState?,
        val options: List<SettingsDestination>
    )
}
