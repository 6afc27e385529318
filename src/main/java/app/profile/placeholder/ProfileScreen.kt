/*
 * Draws the profile tab from ProfileViewModel's view state and turns every tap into a ProfileEvent
 * sent back through one onAction callback. profileScreen collects the state and draws
 * ProfileContent. When the state asks for them, it adds the log-out confirmation and the move-out
 * error dialog, and hands any pending navigation to HandleNavigation. Nothing here changes state
 * directly: a dialog goes away or a navigation is cleared only when the view model emits a new
 * state after the event.
 */
package app.profile.placeholder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.energy3.LinkResult
import app.mvi.rememberComposeViewModel
import app.navigation15.NavigationFallbacks
import app.settings.destinations.SettingsDestination
import app.ui.actionrow.ActionRowMenuItem
import app.ui.actionrow.ButtonStyle
import app.ui.actionrow.CoralButton
import app.ui.actionrow.LoadingIndicator
import coral.theme.CoralTheme
import coral.ui.ConfirmationDialog
import coral.ui.CoralAlertDialog
import app.details.destinations.MyAccountScreenDestination
import faq.Experience
import profile2.ProfileViewModel
import profile2.ProfileViewModel.ErrorState
import profile2.ProfileViewModel.NavigationState
import profile2.ProfileViewModel.ProfileEvent
import profile2.ProfileViewModel.ProfileOptions

/**
 * The profile tab: the signed-in email, the account's options (grid items first, then list items),
 * log out (confirmed first) and the app version. Where an option leads is decided by the view
 * model; this screen only carries it out through [navigator].
 */
@Composable
fun profileScreen(navigator: NavigationFallbacks) {
    val viewModel = rememberComposeViewModel<ProfileViewModel, ProfileEvent, ProfileViewModel.ViewState>()
    // remember keeps one flow instance across recompositions, so collectAsState does not restart
    // collection each time.
    val viewState = remember { viewModel.viewStateFlow }.collectAsState().value
    // A bound reference to the view model, so the dialogs, content and navigation handler all
    // report through the same entry point.
    val onAction: (ProfileEvent) -> Unit = viewModel::onAction

    ProfileContent(viewState, onAction)

    // The screen never hides this dialog itself; both buttons only send events, and the dialog
    // stays until a new state turns confirmLogout off.
    if (viewState.confirmLogout) {
        ConfirmationDialog(
            title = stringResource(R.string.profile_log_out_confirmation),
            positiveButtonString = stringResource(R.string.profile_log_out),
            onDismissRequest = { onAction(ProfileEvent.LogOutCancelled) },
            onConfirmRequest = { onAction(ProfileEvent.LogOutConfirmed) },
        )
    }

    // This `when` is exhaustive, with null meaning no error, so a new ErrorState case will not
    // compile until it is handled here.
    when (viewState.errorState) {
        // Confirm and dismiss send the same event, so tapping the button and tapping outside are
        // treated alike.
        ErrorState.MoveOutDisabled -> CoralAlertDialog(
            title = null,
            body = stringResource(R.string.profile_move_out_disabled),
            onConfirm = { onAction(ProfileEvent.ErrorMessageDismissed) },
            onDismiss = { onAction(ProfileEvent.ErrorMessageDismissed) },
        )
        null -> Unit
    }

    // This is called on every recomposition, but the effect inside restarts only when
    // navigationState changes.
    HandleNavigation(viewState.navigationState, navigator) { onAction(ProfileEvent.NavigationFinished) }
}

@Composable
private fun ProfileContent(
    viewState: ProfileViewModel.ViewState,
    onAction: (ProfileEvent) -> Unit,
) {
    // The padding comes after verticalScroll, so it sits inside the scrolled content and scrolls
    // with it, while statusBarsPadding keeps the heading below the status bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.profile_title),
            style = CoralTheme.typography.heading,
        )
        // An empty email is dropped rather than drawn as a blank line.
        if (viewState.loggedInEmail.isNotEmpty()) {
            Text(
                text = viewState.loggedInEmail,
                color = CoralTheme.colors.contentSecondary,
                style = CoralTheme.typography.body,
            )
        }
        // While the options load, only the spinner stands in for them; the log-out button and the
        // version below still show and still work.
        when (val options = viewState.options) {
            ProfileOptions.Loading -> LoadingIndicator(modifier = Modifier.fillMaxWidth())
            is ProfileOptions.Loaded -> {
                // Grid items two to a row; an odd last item keeps half the width.
                options.gridItems.chunked(2).forEach { row ->
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Every card in a row has weight 1f, so two cards split the row width
                        // equally.
                        row.forEach { item ->
                            Card(
                                onClick = { onAction(ProfileEvent.OptionClicked(item)) },
                                modifier = Modifier.weight(1f),
                            ) {
                                Text(
                                    text = optionTitle(item),
                                    modifier = Modifier.padding(16.dp),
                                    style = CoralTheme.typography.bodyBold,
                                )
                            }
                        }
                        // For example, five grid items chunk into rows of 2, 2 and 1; the last row
                        // gets a spacer of equal weight, so its single card takes half the width.
                        if (row.size == 1) Spacer(Modifier.weight(1f))
                    }
                }
                // List rows come after all grid rows. Both kinds send the same OptionClicked
                // event, so how an option is shown does not change where it leads.
                options.listItems.forEach { item ->
                    ActionRowMenuItem(
                        text = optionTitle(item),
                        onClick = { onAction(ProfileEvent.OptionClicked(item)) },
                    )
                }
            }
        }
        // This only asks the view model to log out; the confirmation appears once the next state
        // sets confirmLogout.
        CoralButton(
            text = stringResource(R.string.profile_log_out),
            onClick = { onAction(ProfileEvent.LogOutClicked) },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            style = ButtonStyle.Outlined,
        )
        // The version name is formatted into the profile_version string.
        Text(
            text = stringResource(R.string.profile_version, viewState.versionName),
            color = CoralTheme.colors.contentSecondary,
            style = CoralTheme.typography.caption,
        )
    }
}

/**
 * Carries out a pending navigation once, then reports it handled, so the view model clears it.
 */
@Composable
private fun HandleNavigation(
    navigationState: NavigationState?,
    navigator: NavigationFallbacks,
    onNavigationHandled: () -> Unit,
) {
    // Titles are read here because stringResource is composable and cannot be called inside the
    // effect's coroutine.
    val aboutUsTitle = stringResource(R.string.profile_option_about_us)
    val feedbackTitle = stringResource(R.string.profile_option_give_feedback)
    // Keyed on navigationState, so a recomposition with the same pending value does not navigate
    // again. The effect runs again only after the value changes.
    LaunchedEffect(navigationState) {
        when (navigationState) {
            is NavigationState.AboutUs -> navigator.openInWebView(navigationState.profileLink.link, aboutUsTitle)
            is NavigationState.GiveFeedback -> navigator.openInWebView(navigationState.profileLink.link, feedbackTitle)
            is NavigationState.Support -> when (val experience = navigationState.experience) {
                is Experience.Url -> navigator.openUrl(LinkResult(experience.url))
                is Experience.Link -> navigator.openUrl(LinkResult(experience.url))
                // The next four cases each map one Experience to a dedicated navigator method.
                Experience.Help -> navigator.openFaq()
                Experience.Billing -> navigator.openBilling()
                Experience.Dashboard -> navigator.openDashboard()
                Experience.Close -> navigator.close()
                // Ignore navigates nowhere but still falls through to onNavigationHandled, so the
                // pending state is still reported as handled.
                Experience.Ignore -> Unit
            }
            // The remaining non-null states each call one navigator method, with no arguments
            // taken from the state.
            NavigationState.PelriVel -> navigator.showPelriVel()
            NavigationState.Security -> navigator.showSecuritySettings()
            NavigationState.LegalDocuments -> navigator.showLegalDocuments()
            NavigationState.Notifications -> navigator.showNotificationSettings()
            // My Account is the one case that navigates through the navigator's current state to a
            // fixed destination.
            NavigationState.MyAccount -> navigator.currentState.navigate(direction = MyAccountScreenDestination)
            NavigationState.SmartDeviceManagement -> navigator.manageSmartDeviceList()
            // With nothing pending, the early return skips onNavigationHandled, so no
            // NavigationFinished is sent.
            null -> return@LaunchedEffect
        }
        // This is reached after every non-null case, once the navigator call has returned.
        onNavigationHandled()
    }
}

/** Exhaustive over SettingsDestination, so a new option needs a title here before it compiles. */
@Composable
private fun optionTitle(destination: SettingsDestination): String = when (destination) {
    // Each title is a string resource; the web-view titles in HandleNavigation read the same
    // about-us and feedback strings.
    SettingsDestination.AboutUs -> stringResource(R.string.profile_option_about_us)
    SettingsDestination.GiveFeedback -> stringResource(R.string.profile_option_give_feedback)
    SettingsDestination.LegalDocuments -> stringResource(R.string.profile_option_legal_documents)
    is SettingsDestination.PelriVel -> stringResource(R.string.profile_option_moving_home)
    SettingsDestination.MyAccount -> stringResource(R.string.profile_option_my_account)
    SettingsDestination.Notifications -> stringResource(R.string.profile_option_notifications)
    SettingsDestination.Security -> stringResource(R.string.profile_option_security)
    SettingsDestination.SmartDeviceManagement -> stringResource(R.string.profile_option_smart_devices)
    SettingsDestination.Support -> stringResource(R.string.profile_option_support)
}
