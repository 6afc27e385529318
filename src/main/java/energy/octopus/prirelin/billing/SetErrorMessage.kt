/*
 * Reducer that sets navigationState to OpenBill carrying the given message. Every other field,
 * including loading, is kept.
 */
package energy.octopus.prirelin.billing

import energy.octopus.prirelin.billing.BillingViewModel.NavigationState
import energy.octopus.prirelin.billing.BillingViewModel.ViewState

internal class SetErrorMessage(private val message: String) : (ViewState) -> ViewState {
    override fun invoke(state: ViewState): ViewState {
        return state.copy(
            navigationState = NavigationState.OpenBill(message = message)
        )
    }
}
