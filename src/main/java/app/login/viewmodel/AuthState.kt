/*
 * Models the login status as a sealed hierarchy, so a when over AuthState must handle logged in,
 * logged out, failed and in progress.
 */
package app.login.viewmodel

sealed class AuthState {
    data object LoggedIn : AuthState()
    data object LoggedOut : AuthState()
    /**
     * message holds a reason type rather than text and may be null, so consumers need a fallback.
     */
    data class LoginFailed(val message: LoginFailureReason?) : AuthState() {
        sealed class LoginFailureReason {
            data object NetworkError : LoginFailureReason()
            data object InvalidCredentials : LoginFailureReason()
            data object InvalidCredentialsMultipleMarkets : LoginFailureReason()
        }
    }

    data object InProgress : AuthState()
}
