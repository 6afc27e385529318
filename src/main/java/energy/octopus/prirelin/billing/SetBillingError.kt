/*
 * Reducer that writes the message into the payment-details dialog message. It leaves loading and
 * the load state as they are, so it does not undo earlier reducers.
 */
package energy.octopus.prirelin.billing

import energy.octopus.prirelin.billing.BillingViewModel.ViewState

internal class SetBillingError(private val message: String) : (ViewState) -> ViewState {
    override fun invoke(state: ViewState): ViewState {
        return state.copy(
            accountBalance = state.accountBalance.copy(
                paymentDetails = state.accountBalance.paymentDetails.copy(
                    dialogMessage = message
                )
            )
        )
    }
}
