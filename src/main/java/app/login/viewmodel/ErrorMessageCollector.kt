/*
 * Copies the masquerade token of each received action into the error message state, replacing
 * whatever it held before.
 */
package app.login.viewmodel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class ErrorMessageCollector(
    private val errorMessage: MutableState<String?>
) : FlowCollector<LoginAction.LoginMasqueradeToken> {
    override suspend fun emit(message: LoginAction.LoginMasqueradeToken) {
        errorMessage.value = message.masqueradeToken
    }
}
