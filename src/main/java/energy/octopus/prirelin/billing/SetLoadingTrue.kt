/*
 * Stateless reducer that sets the loading flag and leaves the rest unchanged.
 */
package energy.octopus.prirelin.billing

import energy.octopus.prirelin.billing.BillingViewModel.ViewState

internal object SetLoadingTrue : (ViewState) -> ViewState {
    override fun invoke(state: ViewState): ViewState {
        return state.copy(isLoading = true)
    }
}
