package app.login.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class UnauthenticatedReasonCollector(private val delegate: FlowCollector<Any>) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Any other value is dropped silently, with no error.
        if (value !is LoginAction.DismissUnauthenticatedReasonPressed) return

        delegate.emit(value)
    }
}
