/*
 * Reducer that rebuilds the payment mode options from the prepay result's payment modes. It keeps
 * the previous selection while that selection is still among them.
 */
package energy.octopus.prirelin.billing

import energy.octopus.prirelin.billing.BillingViewModel.ViewState
import prepay.PrepayRepository
import selection.PaymentModeSelection

/**
 * Keeps the selected payment mode while it is still available, otherwise selects the first available one.
 */
private class SelectFirstAvailable(private val prepayResult: PrepayRepository.PrepayResult) : (ViewState) -> ViewState {

    override fun invoke(current: ViewState): ViewState {
        val paymentModes =
            prepayResult.paymentModes

        // Example: a previous selection B with modes [A, B] keeps B. With modes [A, C], or with no
        // prior options, it picks A. An empty list makes first() throw.
        return current.copy(
            paymentModeOptions =
                PaymentModeSelection(
                    selected =
                        current
                            .paymentModeOptions
                            ?.selected
                            ?.takeIf { paymentModes.contains(element = it) } ?: paymentModes.first(),
                    sections =
                        paymentModes,
                ),
        )
    }

}
