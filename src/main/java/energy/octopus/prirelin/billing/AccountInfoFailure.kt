/*
 * Reducer for a failed account lookup: given a ViewState, it returns a copy that stops loading,
 * marks the account load as a hidden error and resets the pay-as-you-go section.
 */
package energy.octopus.prirelin.billing

import energy.octopus.prirelin.billing.BillingViewModel.ViewState
import errors.AccountException
import loading.LoadState

internal class AccountInfoFailure(private val error: AccountException) : (ViewState) -> ViewState {
    override fun invoke(it: ViewState): ViewState {
        // Only the pay-as-you-go part of the balance changes. Its dialog title falls back to a
        // fixed text when the exception has no message.
        return it.copy(
            isLoading = false,
            accountLoadState = LoadState.Error.Hidden.create(),
            accountBalance = it.accountBalance.copy(
                payAsYouGo = it.accountBalance.payAsYouGo.copy(
                    showConfirmationMessage = false,
                    showUpdatePaymentMethodBanner = false,
                    surchargeAmount = "",
                    isSurchargeLoading = false,
                    dialogTitle = error.message ?: "Failed to get account info"
                )
            )
        )
    }
}
