/*
 * Lets only retry credential actions reach the wrapped collector and drops everything else,
 * including null; FilteredFlow uses it.
 */
package charger.onboarding

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(private val collector: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (value) {
            is OnboardingAction.RetryCredentials -> {
                collector.emit(value)
            }

            else -> {}
        }
    }
}
