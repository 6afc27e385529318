/*
 * Stateless reducer that clears the loading flag and keeps every other field.
 */
package energy.octopus.prirelin.billing

import energy.octopus.prirelin.billing.BillingViewModel.ViewState

internal object SetLoadingFalse : (ViewState) -> ViewState {
    override fun invoke(state: ViewState): ViewState {
        return state.copy(isLoading = false)
    }
}
