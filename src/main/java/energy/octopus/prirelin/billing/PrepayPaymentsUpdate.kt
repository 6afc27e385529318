/*
 * Reducer that stores prepay payments in the view state. A list is formatted by BillingMapper into
 * Available content, while a null list marks the content Unavailable.
 */
package energy.octopus.prirelin.billing

import billingstate.PrepayPaymentsState
import energy.octopus.network.model.PrepayPayment
import energy.octopus.prirelin.billing.BillingViewModel.ViewState
import mapper.BillingMapper

internal class PrepayPaymentsUpdate(
    private val payments: List<PrepayPayment>?,
    private val model: BillingViewModel
) : (ViewState) -> ViewState {
    override fun invoke(it: ViewState): ViewState {
        // Null, which PrepayDataFlow yields for non-list values, means Unavailable. An empty list
        // is still mapped and counts as Available.
        val paymentsState = if (payments != null) {
            PrepayPaymentsState.Content.Available(
                value = BillingMapper.mapPrepayPayments(
                    payments = payments,
                    moneyFormatter = model.moneyFormatter
                )
            )
        } else {
            PrepayPaymentsState.Content.Unavailable
        }
        return it.copy(
            prepayPaymentsState = PrepayPaymentsState(paymentsState)
        )
    }
}
