/*
 * Collector adapter that pairs each prepay result with a fixed payment context and forwards the
 * pair downstream, keeping order and suspension.
 */
package energy.octopus.prirelin.billing

import payment.PaymentContextProvider.PaymentContext
import prepay.PrepayRepository

internal class PairingCollector(
    private val collector: kotlinx.coroutines.flow.FlowCollector<Pair<PaymentContext, PrepayRepository.PrepayResult>>,
    private val context: PaymentContext
) : kotlinx.coroutines.flow.FlowCollector<PrepayRepository.PrepayResult> {

    override suspend fun emit(value: PrepayRepository.PrepayResult) {
        collector.emit(
                context to value,
        )
    }

}
