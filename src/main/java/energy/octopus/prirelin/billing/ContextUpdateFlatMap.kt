/*
 * Turns one payment context and its prepay result into a combined flow of billing data, refund
 * status and prepay payments. It calls model callbacks as each source emits and forwards the
 * combined results to the receiving collector.
 */
package energy.octopus.prirelin.billing

import payment.PaymentContextProvider.PaymentContext
import prepay.PrepayRepository
import viewState.RequestRefundState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Combines the billing data, the refund state and the prepay payments for a payment context and its prepay result.
 */
private class ContextUpdateFlatMap(private val model: BillingViewModel) {

    suspend fun FlowCollector<Unit?>.invoke(
        pair: Pair<PaymentContext, PrepayRepository.PrepayResult>
    ) {
        val (context, prepayResult) = pair
        val accountNumber = context.account.number
        val hasFlexibleMeters = prepayResult.showPrepayPayments

        // combine emits nothing until all three sources have emitted once. onStart gives refund
        // status an immediate Idle value, which onEach also reports to the model.
        val innerFlow = combine(
                when (prepayResult) {
                    // Accounts with only prepay meters load no billing data, so every combined
                    // value is null.
                    PrepayRepository.PrepayResult.HasOnlyPrepayMeters -> flowOf(null)
                    else -> model.billingData(accountNumber)
                },
                when (prepayResult) {
                    PrepayRepository.PrepayResult.HasOnlyPrepayMeters -> flowOf(RequestRefundState.Idle)
                    else -> model.refundStatus(
                        accountNumber
                    )
                    .onStart { emit(RequestRefundState.Idle) }.onEach { state -> model.onRequestRefundStateUpdate(state) }
                },
                if (hasFlexibleMeters) model.prepayData(context)
                    .onEach { model.onPrepayPayments(it) } else flowOf(null),
        ) { billingResponse, requestRefundState, _ ->
            billingResponse?.let { response -> model.onBillingDataLoaded(response, requestRefundState) }
        }

        // Suspends until the combined flow completes.
        emitAll(innerFlow)
    }

}
