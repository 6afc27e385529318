/*
 * Outcome of a payment call: a singleton success, or a failure with a message.
 */
package mobile.kraken.payment

interface PaymentResult {
    data object Success: PaymentResult
    data class Failure(val message: String): PaymentResult
}
