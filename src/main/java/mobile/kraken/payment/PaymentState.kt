package mobile.kraken.payment

internal sealed class PaymentState {
    data object Loading : PaymentState()

    data object Error : PaymentState()

    /**
     * Details may be null even on success, which is distinct from Error.
     */
    data class Success(val currentPaymentDetails: PaymentDetails?) : PaymentState()
}
