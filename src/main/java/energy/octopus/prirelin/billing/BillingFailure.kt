/*
 * Reducer for a failed billing call: it returns a copy of the ViewState with loading stopped, a
 * hidden account error, and the payment-details dialog reset to show the error.
 */
package energy.octopus.prirelin.billing

import energy.octopus.prirelin.billing.BillingViewModel.ViewState
import errors.AccountException
import loading.LoadState

internal class BillingFailure(private val error: AccountException) : (ViewState) -> ViewState {
    override fun invoke(it: ViewState): ViewState {
        // This edits paymentDetails rather than payAsYouGo, and it sets no surcharge-loading flag,
        // unlike AccountInfoFailure.
        return it.copy(
            isLoading = false,
            accountLoadState = LoadState.Error.Hidden.create(),
            accountBalance = it.accountBalance.copy(
                paymentDetails = it.accountBalance.paymentDetails.copy(
                    dialogTitle = error.message ?: "Failed to get account info",
                    showConfirmationMessage = false,
                    showUpdatePaymentMethodBanner = false,
                    surchargeAmount = ""
                )
            )
        )
    }
}
