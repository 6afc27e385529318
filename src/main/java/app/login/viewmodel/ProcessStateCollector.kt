/*
 * Chooses a navigation target for every login action and writes it to the shared navigation state,
 * so each action overwrites the previous target. Forgotten-password clicks build an internal link
 * from the typed email and the kraken the selection repository currently holds. External-app
 * clicks use the configured store links, and link clicks open the link they carry. Anything else,
 * text updates included, resets navigation to Root.
 */
package app.login.viewmodel

import androidx.compose.runtime.MutableState
import kraken.dashboard.config.DashboardLink
import kotlinx.coroutines.flow.FlowCollector
import app.ui.config.LoginUiConfiguration
import app.forgottenpassword.ForgottenPasswordLinkFactory
import app.kraken.selection.KrakenSelectionRepository

// Maps login actions to the navigation target
internal class ProcessStateCollector(
    private val navigationState: MutableState<LoginViewState.NavigationTarget?>,
    private val dashboardLink: DashboardLink,
    private val forgottenPasswordLinkFactory: ForgottenPasswordLinkFactory,
    private val krakenSelectionRepository: KrakenSelectionRepository,
    private val appStoreLinks: LoginUiConfiguration.AppStoreLinks?,
    private val secondDashboardLink: DashboardLink,
) : FlowCollector<LoginAction> {
    override suspend fun emit(action: LoginAction) {
        navigationState.value = when (action) {
            is LoginAction.ForgottenPasswordClicked -> {
                LoginViewState.NavigationTarget.OpenInternalLink(
                    LoginViewState.LoginLink.ForgottenPassword(
                        forgottenPasswordLinkFactory.createForgottenPasswordLink(
                            action.email,
                            krakenSelectionRepository.getSelectedKraken()
                        )
                    )
                )
            }

            is LoginAction.OpenExternalAppClicked -> {
                // Without configured store links there is no app to open, so this falls back to
                // Root, as for an unhandled action.
                if (appStoreLinks != null)
                    LoginViewState.NavigationTarget.GoToExternalApp(
                        appStoreLinks.android,
                        appStoreLinks.iOS
                    )
                else LoginViewState.NavigationTarget.Root
            }

            is LoginAction.OpenLinkClicked -> {
                LoginViewState.NavigationTarget.OpenInternalLink(action.link)
            }

            else -> LoginViewState.NavigationTarget.Root
        }
    }
}
