/*
 * Models the profile screen as an event-in, state-out view model. The Composable viewState passes
 * the incoming event flow and every injected dependency to profileViewState, which returns a
 * ViewState snapshot. That state holds a ProfileOptions value that starts as Loading and can later
 * carry grid and list destinations. It also holds the signed-in email, the version text, a
 * logout-confirmation flag, and optional error and navigation values.
 */
package profile2

import account.AccountRepository
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.energy3.InternalLink
import app.feedback.links.LinkProvider
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.settings.destinations.SettingsDestination
import support.SupportExperience
import appconfig.AppConfigFetcher
import faq.Experience
import user.UserRepository
import kotlinx.coroutines.flow.Flow
import nn.AuthenticationRepository
import profile.ManageableDevicesSource
import profile.ProfileOptionsUseCase

internal class ProfileViewModel(
    private val accountRepository: AccountRepository,
    private val appConfigFetcher: AppConfigFetcher,
    private val authenticationRepository: AuthenticationRepository,
    private val supportExperience: SupportExperience,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val profileLinksRepository: LinkProvider,
    private val userRepository: UserRepository,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
    private val getProfileOptionsUseCase: ProfileOptionsUseCase,
    private val refreshProfileUseCase: ManageableDevicesSource
) : ComposeViewModel<ProfileViewModel.ProfileEvent, ProfileViewModel.ViewState>() {

    /**
     * Forwards each constructor dependency by name, so a dependency added to the constructor has
     * no effect on the state until it is also passed here.
     */
    @Composable
    override fun viewState(events: Flow<ProfileEvent>): ViewState = profileViewState(
        events = events,
        getProfileOptionsUseCase = getProfileOptionsUseCase,
        refreshProfileUseCase = refreshProfileUseCase,
        userRepository = userRepository,
        accountRepository = accountRepository,
        authenticationRepository = authenticationRepository,
        profileLinksRepository = profileLinksRepository,
        krakenSelectionRepository = krakenSelectionRepository,
        appConfigFetcher = appConfigFetcher,
        supportExperience = supportExperience,
        analyticsProvider = analyticsProvider,
        logger = logger
    )

    /**
     * Every field has a default, so ViewState() is a complete starting state: options Loading,
     * empty email and version text, confirmLogout false, and null error and navigation values.
     */
    data class ViewState(
        val options: ProfileOptions = ProfileOptions.Loading,
        val loggedInEmail: String = "",
        val versionName: String = "",
        val confirmLogout: Boolean = false,
        val errorState: ErrorState? = null,
        val navigationState: NavigationState? = null
    )

    /**
     * MoveOutDisabled is the single error case, so a non-null errorState can only be this object.
     */
    sealed class ErrorState {
        data object MoveOutDisabled : ErrorState()
    }

    /**
     * GiveFeedback and AboutUs carry a ProfileLinkAction, and Support carries an Experience; the
     * remaining cases are objects with no payload.
     */
    sealed class NavigationState {
        data class GiveFeedback(val profileLink: ProfileLinkAction) : NavigationState()
        data class AboutUs(val profileLink: ProfileLinkAction) : NavigationState()
        data class Support(val experience: Experience) : NavigationState()
        data object PelriVel : NavigationState()
        data object Security : NavigationState()
        data object LegalDocuments : NavigationState()
        data object Notifications : NavigationState()
        data object MyAccount : NavigationState()
        data object SmartDeviceManagement : NavigationState()
    }

    /**
     * Loaded keeps grid and list destinations as two separate lists of SettingsDestination.
     */
    sealed class ProfileOptions {
        data object Loading : ProfileOptions()
        data class Loaded(val gridItems: List<SettingsDestination>, val listItems: List<SettingsDestination>) : ProfileOptions()
    }

    /**
     * OptionClicked is the only event with a payload, the SettingsDestination that was chosen; the
     * other five are singletons.
     */
    sealed class ProfileEvent {
        data object LogOutClicked : ProfileEvent()
        data object LogOutCancelled : ProfileEvent()
        data object LogOutConfirmed : ProfileEvent()
        data object NavigationFinished : ProfileEvent()
        data object ErrorMessageDismissed : ProfileEvent()
        data class OptionClicked(val option: SettingsDestination) : ProfileEvent()
    }

    // A profile link that opens an internal destination
    internal sealed class ProfileLinkAction(val link: InternalLink) {
        /**
         * Each subclass stores its InternalLink as a private data property and also hands it to
         * the base class, so link can be read from any ProfileLinkAction. Because equals and
         * hashCode compare that same value, a Feedback and an AboutUs holding equal links are
         * still unequal, being different classes.
         */
        data class Feedback(private val profileLink: InternalLink) : ProfileLinkAction(profileLink)
        data class AboutUs(private val profileLink: InternalLink) : ProfileLinkAction(profileLink)
    }
}
