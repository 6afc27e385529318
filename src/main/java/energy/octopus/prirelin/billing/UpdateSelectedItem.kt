/*
 * Reducer that marks the given billing section as selected in the account balance's payment mode
 * selection. It rebuilds each nested level with copy.
 */
package energy.octopus.prirelin.billing

import energy.octopus.prirelin.billing.BillingViewModel.ViewState

/**
 * Simple [ViewState] reducer to process any update to selected item.
 */
private class UpdateSelectedItem(private val item: BillingViewModel.BillingSection) : (ViewState) -> ViewState {

    /**
     * Only the selected field changes; every other field at each level carries over.
     */
    override fun invoke(
        current: ViewState,
    ): ViewState = current
            .copy(
                    accountBalance =
                            current.accountBalance.copy(
                                    paymentModeSelection =
                                    current.accountBalance.paymentModeSelection.copy(
                                        selected = item,
                                    ),
                            ),
            )

}
