/*
 * Holds one immutable snapshot of what the login screen shows: where to navigate, saved
 * credentials, auth progress, link rows, the kraken picker and the button state. Nested sealed
 * classes and data objects form closed sets of cases, so a when over them can be exhaustive. Every
 * field is a val, so a change means building a new instance, for example with copy.
 */
package app.login.viewmodel

import app.auth2.EmailPasswordCredentials
import app.energy3.InternalLink
import app.dalvetia.LordeRioInfo
import authmodel.AuthState.UnauthenticationReason.Reason as UnauthenticationReason

data class LoginViewState(
    val navigationState: NavigationTarget,
    val storedCredentials: EmailPasswordCredentials?,
    val loginState: AuthState,
    val showMasqueradeTokenField: Boolean,
    val loginLinks: List<LoginLinkItem>,
    val krakenSelectorState: KrakenSelectorState,
    val testKrakenEndpointState: TestKrakenEndpointState,
    val unauthenticatedRejection: UnauthenticationReason?,
    val loginButtonState: LoginButtonState,
) {
    sealed class NavigationTarget {
        data object Root : NavigationTarget()
        data object Home : NavigationTarget()
        /**
         * Wraps a LoginLink, so this one target can carry any of the three link kinds.
         */
        data class OpenInternalLink(val loginLink: LoginLink) : NavigationTarget()
        data class GoToExternalApp(val androidLink: String, val iOSLink: String) : NavigationTarget()
    }

    /**
     * Each subclass passes its own loginLink up as link, so code holding any LoginLink can read
     * link without matching the subtype.
     */
    sealed class LoginLink(val link: InternalLink) {
        data class Registration(val loginLink: InternalLink) : LoginLink(loginLink)

        data class ForgottenEmail(
            val loginLink: InternalLink,
        ) : LoginLink(loginLink)

        data class ForgottenPassword(
            val loginLink: InternalLink,
        ) : LoginLink(loginLink)
    }

    /**
     * Only Registration and ForgottenEmail carry a LoginLink; the two data objects carry no
     * payload.
     */
    sealed class LoginLinkItem {
        data class Registration(val loginLink: LoginLink) : LoginLinkItem()

        data class ForgottenEmail(val loginLink: LoginLink) : LoginLinkItem()

        data object ForgottenPassword : LoginLinkItem()

        data object ExternalApp : LoginLinkItem()
    }

    data class KrakenSelectorState(
        val krakens: List<LordeRioInfo>,
        val selectedKraken: LordeRioInfo,
    )

    data class TestKrakenEndpointState(
        val visible: Boolean,
        val value: Boolean,
    )

    sealed class LoginButtonState {
        data object Enabled : LoginButtonState()
        data object Disabled : LoginButtonState()
        data object Loading : LoginButtonState()

        /**
         * Only Enabled gives true, so a Loading button counts as not enabled, the same as
         * Disabled.
         */
        val isEnabled: Boolean
            get() {
                return when (this) {
                    is Enabled -> true
                    else -> false
                }
            }
    }
}
