/*
 * Builds the profile hub's view state inside composition rather than in a view model class.
 * Repository flows are collected as Compose state, and one long-running effect collects the event
 * flow and writes into three local mutable states. Options are requested only after an account
 * number has arrived, and until then the state reports Loading. A second effect refreshes the
 * account's manageable devices whenever the account changes. The returned ViewState is rebuilt
 * from the latest values on every recomposition.
 */
package profile2

import account.AccountRepository
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsProvider
import app.feedback.links.LinkProvider
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.settings.destinations.SettingsDestination
import appconfig.AppConfigFetcher
import authmodel.AuthState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nn.AuthenticationRepository
import profile.ManageableDevicesSource
import profile.ProfileOptionsUseCase
import support.SupportExperience
import user.UserRepository

/**
 * The profile hub's state: the options of the current account, the signed-in email, the app
 * version, the logout confirmation and where an option click leads. Logging out is confirmed
 * before the session ends.
 */
@Composable
internal fun profileViewState(
    events: Flow<ProfileViewModel.ProfileEvent>,
    getProfileOptionsUseCase: ProfileOptionsUseCase,
    refreshProfileUseCase: ManageableDevicesSource,
    userRepository: UserRepository,
    accountRepository: AccountRepository,
    authenticationRepository: AuthenticationRepository,
    profileLinksRepository: LinkProvider,
    krakenSelectionRepository: KrakenSelectionRepository,
    appConfigFetcher: AppConfigFetcher,
    supportExperience: SupportExperience,
    analyticsProvider: AnalyticsProvider,
    logger: AppLogger,
): ProfileViewModel.ViewState {
    // The mapped flow is remembered per repository, so recomposition does not build a new flow and
    // restart its collection. It starts as null, which keeps the options below as Loading until an
    // account arrives.
    val accountNumber = remember(accountRepository) {
        accountRepository.observeCurrentAccount().map { it.number }
    }.collectAsState(null).value
    // A null user, or a user with no email, shows as an empty string rather than null.
    val email = remember(userRepository) {
        userRepository.user.map { it?.email.orEmpty() }
    }.collectAsState("").value
    // Only the event collector below writes these three states, and the returned ViewState reads
    // them.
    val confirmLogout = remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf<ProfileViewModel.ErrorState?>(null) }
    val navigationState = remember { mutableStateOf<ProfileViewModel.NavigationState?>(null) }

    // The options query is keyed on the account number, so switching accounts starts a new options
    // flow. While the number is null, no query is made at all.
    val options = if (accountNumber == null) {
        null
    } else {
        remember(getProfileOptionsUseCase, accountNumber) {
            getProfileOptionsUseCase.getProfileOptions(accountNumber)
        }.collectAsState(null).value
    }

    // Keyed on the account number, so a change of account cancels any refresh in flight and starts
    // a new one. A null number does nothing.
    LaunchedEffect(refreshProfileUseCase, accountNumber) {
        if (accountNumber != null) {
            try {
                refreshProfileUseCase.refresh(accountNumber)
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the effect, on a key change or when the composable
                // leaves, still ends the coroutine; the catch-all below would otherwise swallow
                // it.
                throw e
            } catch (e: Exception) {
                // The options already shown stay; a failed refresh is only logged.
                logger.logError(e)
            }
        }
    }

    // The collector reads accountNumber for the feedback link, so the effect is keyed on it.
    // Without that key, GiveFeedback would keep the number from the effect's first launch.
    LaunchedEffect(events, accountNumber) {
        events.collect { event ->
            when (event) {
                ProfileViewModel.ProfileEvent.LogOutClicked -> confirmLogout.value = true
                ProfileViewModel.ProfileEvent.LogOutCancelled -> confirmLogout.value = false
                ProfileViewModel.ProfileEvent.LogOutConfirmed -> {
                    // The confirmation is cleared before logout is asked for, so the dialog does
                    // not stay up while logging out runs.
                    confirmLogout.value = false
                    authenticationRepository.logout(AuthState.UnauthenticationReason.AwaitingCredentials)
                }
                // These two events are how the UI acknowledges a one-shot navigation or error.
                // Clearing the state here stops it from being handled again on the next
                // recomposition.
                ProfileViewModel.ProfileEvent.NavigationFinished -> navigationState.value = null
                ProfileViewModel.ProfileEvent.ErrorMessageDismissed -> errorState.value = null
                is ProfileViewModel.ProfileEvent.OptionClicked -> {
                    // The selected kraken is read on each click, before the destination is known;
                    // only the AboutUs and feedback links use it.
                    val kraken = krakenSelectionRepository.getSelectedKraken()
                    when (val option = event.option) {
                        SettingsDestination.AboutUs -> navigationState.value =
                            ProfileViewModel.NavigationState.AboutUs(
                                ProfileViewModel.ProfileLinkAction.AboutUs(profileLinksRepository.aboutUsLink(kraken))
                            )
                        // The feedback link needs an account number, so a click while it is null
                        // is ignored and changes no state.
                        SettingsDestination.GiveFeedback -> if (accountNumber != null) {
                            navigationState.value = ProfileViewModel.NavigationState.GiveFeedback(
                                ProfileViewModel.ProfileLinkAction.Feedback(
                                    profileLinksRepository.feedbackLink(accountNumber, kraken)
                                )
                            )
                        }
                        SettingsDestination.LegalDocuments -> navigationState.value =
                            ProfileViewModel.NavigationState.LegalDocuments
                        is SettingsDestination.PelriVel -> if (option.disabled) {
                            errorState.value = ProfileViewModel.ErrorState.MoveOutDisabled
                        } else {
                            navigationState.value = ProfileViewModel.NavigationState.PelriVel
                        }
                        SettingsDestination.MyAccount -> navigationState.value =
                            ProfileViewModel.NavigationState.MyAccount
                        SettingsDestination.Notifications -> navigationState.value =
                            ProfileViewModel.NavigationState.Notifications
                        SettingsDestination.Security -> navigationState.value =
                            ProfileViewModel.NavigationState.Security
                        SettingsDestination.SmartDeviceManagement -> navigationState.value =
                            ProfileViewModel.NavigationState.SmartDeviceManagement
                        // supportExperience is invoked at click time, so the destination carries
                        // its value at that moment.
                        SettingsDestination.Support -> navigationState.value =
                            ProfileViewModel.NavigationState.Support(supportExperience())
                    }
                }
            }
        }
    }

    // Options are Loading both while the account number is missing and before the options flow
    // first emits. versionName is read again on every recomposition.
    return ProfileViewModel.ViewState(
        options = options?.let { ProfileViewModel.ProfileOptions.Loaded(it.gridItems, it.listItems) }
            ?: ProfileViewModel.ProfileOptions.Loading,
        loggedInEmail = email,
        versionName = appConfigFetcher.versionName(),
        confirmLogout = confirmLogout.value,
        errorState = errorState.value,
        navigationState = navigationState.value,
    )
}
