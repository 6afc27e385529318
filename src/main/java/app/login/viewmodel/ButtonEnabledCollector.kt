/*
 * Recomputes the login button's enabled flag from each text-field update and stores it through
 * setLoginEnabled, while other actions leave it unchanged.
 */
package app.login.viewmodel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class ButtonEnabledCollector(
    private val enabled: MutableState<Boolean?>
) : FlowCollector<LoginAction> {
    override suspend fun emit(action: LoginAction) {
        if (action is LoginAction.TextFieldUpdated) {
            // A matching email with an empty password fails here, but a non-empty token below
            // still enables the button.
            val isEmailValid = EMAIL_PATTERN.matches(action.email) && action.password.isNotEmpty()
            val isMasqueradeValid = action.masqueradeToken.isNotEmpty()

            // Determine enabled state
            val isOnEnabled = isEmailValid || isMasqueradeValid
            setLoginEnabled(enabled, isOnEnabled)
        }
    }
}
