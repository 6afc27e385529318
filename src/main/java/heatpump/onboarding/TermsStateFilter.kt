/*
 * Forwards terms-accepted events to the wrapped collector and drops all other setup events, for
 * TermsAcceptedFlow.
 */
package heatpump.onboarding

import kotlinx.coroutines.flow.FlowCollector

internal class TermsStateFilter(
    private val collector: FlowCollector<SetupEvent>
) : FlowCollector<SetupEvent> {
    override suspend fun emit(value: SetupEvent) {
        if (value is SetupEvent.TermsAndConditionsAccepted) {
            collector.emit(value)
        }
    }
}
