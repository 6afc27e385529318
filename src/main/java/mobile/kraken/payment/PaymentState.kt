/*
 * Models loading, error and success states; success may carry null payment details.
 */
package mobile.kraken.payment

internal sealed class PaymentState {
    data object LoadingState : PaymentState()

    data object ErrorState : PaymentState()

    data class SuccessState(val currentPaymentDetails: PaymentDetails?) : PaymentState()
}
