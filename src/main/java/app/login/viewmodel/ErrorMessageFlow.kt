package app.login.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow that passes on only the masquerade token login actions of the wrapped flow
class ErrorMessageFlow(private val flow: Flow<LoginAction>) : Flow<LoginAction.LoginMasqueradeToken> {
    /**
     * Each collect starts a new collection of the wrapped flow. Actions of other types are
     * dropped.
     */
    override suspend fun collect(collector: FlowCollector<LoginAction.LoginMasqueradeToken>) {
        flow.collect(FilteredErrorMessageCollector(collector))
    }
}
