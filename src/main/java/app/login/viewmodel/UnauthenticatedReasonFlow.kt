package app.login.viewmodel

import authmodel.AuthState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow that passes on only the non-null unauthentication reasons of the wrapped flow
class UnauthenticatedReasonFlow(private val flow: Flow<AuthState.UnauthenticationReason.Reason?>) : Flow<AuthState.UnauthenticationReason.Reason> {
    /**
     * Null reasons are skipped, so downstream collectors always receive a non-null value.
     */
    override suspend fun collect(collector: FlowCollector<AuthState.UnauthenticationReason.Reason>) {
        flow.collect(FilteredUnauthenticatedReasonCollector(collector))
    }
}
