package app.login.viewmodel

import kotlinx.coroutines.flow.FlowCollector

// Custom collector for filtering login actions
class FilteredTestEndpointCollector(private val collector: FlowCollector<LoginAction>) : FlowCollector<LoginAction> {
    /**
     * Every non-null action is passed on to the wrapped collector unchanged.
     */
    override suspend fun emit(value: LoginAction) {
        if (value is LoginAction) {
            collector.emit(value)
        }
    }
}
