/*
 * Writes each received reason into the shared reason state and replaces the previous one, while
 * ReasonClearCollector sets a state of this type back to null.
 */
package app.login.viewmodel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import authmodel.AuthState

// Stores the latest unauthentication reason
internal class UnauthenticatedReasonCollector(
    private val reasonState: MutableState<AuthState.UnauthenticationReason.Reason?>
) : FlowCollector<AuthState.UnauthenticationReason.Reason> {
    override suspend fun emit(message: AuthState.UnauthenticationReason.Reason) {
        reasonState.value = message
    }
}
