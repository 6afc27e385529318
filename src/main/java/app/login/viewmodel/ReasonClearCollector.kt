/*
 * Clears the stored unauthentication reason whenever a dismiss action arrives by setting it to
 * null, whatever it held.
 */
package app.login.viewmodel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import authmodel.AuthState

internal class ReasonClearCollector(
    private val reasonState: MutableState<AuthState.UnauthenticationReason.Reason?>
) : FlowCollector<LoginAction.DismissUnauthenticatedReasonPressed> {
    override suspend fun emit(message: LoginAction.DismissUnauthenticatedReasonPressed) {
        reasonState.value = null
    }
}
