package energy.octopus.prirelin.billing

import energy.octopus.prirelin.billing.BillingViewModel.ViewState
import toast.ToastState.ToastMessage

/**
 * Stops the loading indicator and resets the error toast message.
 */
private object SetPaymentStatus : (ViewState) -> ViewState {

    /**
     * Both fields are set in one copy, so observers never see one cleared without the other.
     */
    override fun invoke(
            current: ViewState,
    ): ViewState =
            current
                    .copy(
                            isLoading = false,
                            errorToastMessage = ToastMessage.Empty,
                    )

}
