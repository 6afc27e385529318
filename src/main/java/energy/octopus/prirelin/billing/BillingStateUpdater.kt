/*
 * Reducer that rebuilds the account balance from combined BillingData. It hands the mapping to
 * BillingMapper and reads the Kraken selection and money formatter from the view model when it
 * runs.
 */
package energy.octopus.prirelin.billing

import billingstate.RefundState
import energy.octopus.prirelin.billing.BillingViewModel.BillingData
import energy.octopus.prirelin.billing.BillingViewModel.ViewState
import mapper.BillingMapper

internal class BillingStateUpdater(
    private val billingData: BillingData,
    private val model: BillingViewModel,
    private val refundStatus: RefundState,
    private val isRefundable: Boolean
) : (ViewState) -> ViewState {
    override fun invoke(it: ViewState): ViewState {
        // Pending payments and the pay-as-you-go payment method are fed back into the mapper from
        // the current state, not from billingData. All other ViewState fields stay unchanged.
        return it.copy(
            accountBalance = BillingMapper.mapAccountBalance(
                billingData = billingData,
                isKrakenSelected = model.krakenSelectionRepository.isKrakenSelected(),
                pendingPayments = it.accountBalance.pendingPayments,
                paymentMethod = it.accountBalance.payAsYouGo.paymentMethod,
                refundStatus = refundStatus,
                isRefundable = isRefundable,
                moneyFormatter = model.moneyFormatter
            )
        )
    }
}
