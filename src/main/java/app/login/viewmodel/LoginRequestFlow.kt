package app.login.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow that passes on only the email/password login actions of the wrapped flow
class LoginRequestFlow(private val flow: Flow<LoginAction>) : Flow<LoginAction.LoginEmailPassword> {
    /**
     * Each collect starts a new collection of the wrapped flow. Kept actions keep their order.
     */
    override suspend fun collect(collector: FlowCollector<LoginAction.LoginEmailPassword>) {
        flow.collect(FilteredLoginRequestCollector(collector))
    }
}
