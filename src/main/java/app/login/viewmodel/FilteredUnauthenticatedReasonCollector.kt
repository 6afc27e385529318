/*
 * Forwards each non-null unauthentication reason to a collector that accepts only non-null
 * reasons.
 */
package app.login.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import authmodel.AuthState

// Custom collector for filtering unauthentication reasons
class FilteredUnauthenticatedReasonCollector(private val collector: FlowCollector<AuthState.UnauthenticationReason.Reason>) : FlowCollector<AuthState.UnauthenticationReason.Reason?> {
    override suspend fun emit(value: AuthState.UnauthenticationReason.Reason?) {
        // A null value fails this check, so the downstream collector never receives null.
        if (value is AuthState.UnauthenticationReason.Reason) {
            collector.emit(value)
        }
    }
}
