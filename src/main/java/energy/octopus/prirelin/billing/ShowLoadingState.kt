/*
 * Reducer that copies the view state with navigation set to the Payments section; no other field
 * changes.
 */
package energy.octopus.prirelin.billing

import energy.octopus.prirelin.billing.BillingViewModel.ViewState

/**
 * Navigates to the payments section.
 */
private object ShowLoadingState : (ViewState) -> ViewState {

    override fun invoke(
        current: ViewState,
    ): ViewState = current
            .copy(
                navigationState = BillingViewModel.NavigationState.Payments,
            )

}
