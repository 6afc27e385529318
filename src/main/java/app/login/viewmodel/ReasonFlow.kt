/*
 * Filters an upstream flow so collectors receive only dismiss-reason presses, by wrapping each
 * downstream collector in one that drops every other value.
 */
package app.login.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the values of [delegate] that are [LoginAction.DismissUnauthenticatedReasonPressed]. */
internal class ReasonFlow(private val delegate: Flow<Any>) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        delegate.collect(UnauthenticatedReasonCollector(collector))
    }

    internal class UnauthenticatedReasonCollector(private val delegate: FlowCollector<Any>) : FlowCollector<Any> {
        override suspend fun emit(value: Any) {
            // Other values return without emitting, so upstream keeps running and they are
            // skipped.
            if (value !is LoginAction.DismissUnauthenticatedReasonPressed) return

            delegate.emit(value)
        }
    }
}
