/*
 * Reducer that navigates to the refund screen. It copies the view state with a RefundScreen
 * navigation state that carries the refund and pixRequestId given at construction.
 */
package energy.octopus.prirelin.billing

import energy.octopus.network.model.MaximumRefund
import energy.octopus.prirelin.billing.BillingViewModel.ViewState

/**
 * Navigates to the refund screen for the given refund.
 */
private class ShowRefundDetails(
    private val refund: MaximumRefund,
    private val pixRequestId: String,
) : (ViewState) -> ViewState {

    override fun invoke(
        current: ViewState,
    ): ViewState = current
            .copy(
                    navigationState =
                            BillingViewModel.NavigationState.RefundScreen(refund = refund, pixRequestId = pixRequestId),
            )

}
