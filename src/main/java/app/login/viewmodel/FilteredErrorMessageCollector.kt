package app.login.viewmodel

import kotlinx.coroutines.flow.FlowCollector

// Custom collector for filtering masquerade token login actions
class FilteredErrorMessageCollector(private val collector: FlowCollector<LoginAction.LoginMasqueradeToken>) : FlowCollector<LoginAction> {
    override suspend fun emit(value: LoginAction) {
        // Actions of other types return at once without reaching the wrapped collector.
        if (value is LoginAction.LoginMasqueradeToken) {
            collector.emit(value)
        }
    }
}
