/*
 * Cold flow that, on each collect, collects the prepay results and uses PairingCollector to emit
 * each one paired with the same payment context.
 */
package energy.octopus.prirelin.billing

import payment.PaymentContextProvider.PaymentContext
import prepay.PrepayRepository
import kotlinx.coroutines.flow.Flow

private class PairingFlow(private val prepayResults: Flow<PrepayRepository.PrepayResult>, private val context: PaymentContext) : Flow<Pair<PaymentContext, PrepayRepository.PrepayResult>> {

    override suspend fun collect(
            collector: kotlinx.coroutines.flow.FlowCollector<Pair<PaymentContext, PrepayRepository.PrepayResult>>
    ) {
        prepayResults.collect(PairingCollector(collector, context))
    }

}
