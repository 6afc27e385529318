package billing

import app.money2.Money
import mobile.kraken.payment.PaymentFrequency
import mobile.kraken.payment.PaymentMethodType

/**
 * Describes a payment option: none, no payment accepted, a fixed amount, or a variable amount. The
 * fixed and variable options carry a schedule type and frequency, and their fields are all
 * mutable.
 */
sealed interface PaymentOption {

    data object None : PaymentOption

    data object NoPaymentAccepted : PaymentOption

    data class Fixed(
        var paymentDay: Int?,
        var paymentAmount: Money?,
        var paymentScheduleType: PaymentMethodType,
        var paymentFrequency: PaymentFrequency
    ) : PaymentOption

    /**
     * Same as Fixed but with no amount field.
     */
    data class Variable(
        var paymentDay: Int?,
        var paymentScheduleType: PaymentMethodType,
        var paymentFrequency: PaymentFrequency
    ) : PaymentOption
}
