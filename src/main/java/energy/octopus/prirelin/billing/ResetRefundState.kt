/*
 * Reducer that copies the view state with its pay-as-you-go part switched to the Unavailable state
 * through withState.
 */
package energy.octopus.prirelin.billing

import energy.octopus.prirelin.billing.BillingViewModel.ViewState
import viewState.PayAsYouGo.PayAsYouGoState

/**
 * Resets the pay-as-you-go state to [PayAsYouGoState.Unavailable].
 */
private object ResetRefundState : (ViewState) -> ViewState {

    /**
     * copy carries all other view state fields over unchanged.
     */
    override fun invoke(
        current: ViewState,
    ): ViewState =
        current
            .copy(
                payAsYouGo =
                    current.payAsYouGo.withState(
                        PayAsYouGoState.Unavailable,
                    ),
            )

}
