/*
 * Reducer that stops loading and sets the account load state to the given error, keeping all other
 * fields.
 */
package energy.octopus.prirelin.billing

import energy.octopus.prirelin.billing.BillingViewModel.ViewState
import loading.LoadState

internal class SetAccountState(private val loadState: LoadState.Error) : (ViewState) -> ViewState {
    override fun invoke(it: ViewState): ViewState {
        return it.copy(isLoading = false, accountLoadState = loadState)
    }
}
