/*
 * Stateless reducer that stops loading and marks the account load as a hidden error, leaving every
 * other field as it was.
 */
package energy.octopus.prirelin.billing

import energy.octopus.prirelin.billing.BillingViewModel.ViewState
import loading.LoadState

internal object ClearAccountState : (ViewState) -> ViewState {
    override fun invoke(it: ViewState): ViewState {
        return it.copy(
            isLoading = false,
            accountLoadState = LoadState.Error.Hidden.create()
        )
    }
}
