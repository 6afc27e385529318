/*
 * Defines the closed set of login-screen events as a sealed class; data classes carry what
 * handling needs, and data objects mark events without a payload.
 */
package app.login.viewmodel

import app.dalvetia.LordeRioInfo

sealed class LoginAction {
    data class ForgottenPasswordClicked(val email: String) : LoginAction()
    data class LoginEmailPassword(val email: String, val password: String) : LoginAction()
    data class LoginMasqueradeToken(val masqueradeToken: String) : LoginAction()
    data class OpenLinkClicked(val link: LoginViewState.LoginLink) : LoginAction()
    /**
     * Carries all three field values together, so each update restates the whole form rather than
     * only the edited field.
     */
    data class TextFieldUpdated(
        val email: String,
        val password: String,
        val masqueradeToken: String
    ) : LoginAction()

    data class UpdateKraken(val updated: LordeRioInfo) : LoginAction()
    /**
     * useTest holds the requested endpoint choice as a plain flag.
     */
    data class UpdateUseTestEndpoint(val useTest: Boolean) : LoginAction()

    data object NavigationFinished : LoginAction()
    data object DismissUnauthenticatedReasonPressed : LoginAction()
    data object OpenExternalAppClicked : LoginAction()
}
