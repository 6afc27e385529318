/*
 * Three states of identifying the current user, where only failure carries a reason.
 */
package app.login.viewmodel

internal interface UserIdentificationState {
    data object InProgress : UserIdentificationState
    data object Success : UserIdentificationState
    data class Failed(val errorMessage: AuthState.LoginFailed.LoginFailureReason) : UserIdentificationState
}
