/*
 * Reducer that copies the view state with navigation set back to Home and leaves all other fields
 * unchanged.
 */
package energy.octopus.prirelin.billing

import energy.octopus.prirelin.billing.BillingViewModel.ViewState

/**
 * Resets the navigation state to [BillingViewModel.NavigationState.Home].
 */
private object ResetDialogState : (ViewState) -> ViewState {

    override fun invoke(
            current: ViewState,
    ): ViewState =
            current.copy(
                    navigationState = BillingViewModel.NavigationState.Home,
            )

}
