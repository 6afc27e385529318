/*
 * Emits one null PaymentMethodSelection and returns, so the flow yields only that single empty
 * selection before it completes.
 */
package energy.octopus.prirelin.dashboard

import payment.PaymentMethodSelection

// Extracted lambda emitters/combiners/updaters from LegacyDashboardViewModel

internal class PropertyRelatedEmitter : suspend (kotlinx.coroutines.flow.FlowCollector<PaymentMethodSelection?>) -> Unit {
    override suspend fun invoke(collector: kotlinx.coroutines.flow.FlowCollector<PaymentMethodSelection?>) {
        collector.emit(null)
    }
}
