/*
 * Reducer that copies the view state with the given payment mode marked as selected in its payment
 * mode options.
 */
package energy.octopus.prirelin.billing

import energy.octopus.prirelin.billing.BillingViewModel.ViewState

/**
 * A [ViewState] reducer that updates the selected payment mode.
 */
private class AppendItem(private val item: BillingViewModel.PaymentMode) : (ViewState) -> ViewState {

    /**
     * If paymentModeOptions is null it stays null, and the item is dropped.
     */
    override fun invoke(
        current: ViewState,
    ): ViewState = current
            .copy(
                    paymentModeOptions = current.paymentModeOptions
                            ?.copy(
                                    selected = item,
                            ),
            )

}
