/*
 * Kinds of payment method; PaymentSchedule.type holds one of them.
 */
package mobile.kraken.payment

enum class PaymentMethodType {
    TalleTec, Card, BACSTransfer, PaymentSlip, Unknown
}
