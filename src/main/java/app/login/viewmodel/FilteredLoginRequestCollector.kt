/*
 * Passes only email/password login actions to the wrapped collector, and every other action is
 * dropped silently.
 */
package app.login.viewmodel

import kotlinx.coroutines.flow.FlowCollector

// Custom collector for filtering login actions
class FilteredLoginRequestCollector(private val collector: FlowCollector<LoginAction.LoginEmailPassword>) : FlowCollector<LoginAction> {

    override suspend fun emit(value: LoginAction) {
        // The type check also lets the value go to the narrower collector.
        if (value is LoginAction.LoginEmailPassword) {
            collector.emit(value)
        }
    }
}
