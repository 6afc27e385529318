/*
 * Models payment details as either recurring or planned. A recurring payment is weekly or monthly,
 * with a frequency multiplier and an optional day and start date. A planned payment always has a
 * non-null amount string, while a recurring amount may be null.
 */
package billing

import kotlinx.datetime.LocalDate

sealed class PaymentDetails {
    abstract val paymentAmount: String?

    sealed class Recurring(
        override val paymentAmount: String?,
        open val paymentFrequencyMultiplier: Int,
        open val paymentDay: Int?,
        open val validFrom: LocalDate?,
    ) : PaymentDetails() {

        // Each subclass overrides all four properties, so reads return the subclass values; the
        // null passed to Recurring for paymentAmount is not what paymentAmount returns.
        data class Weekly(
            override val paymentAmount: String?,
            override val paymentFrequencyMultiplier: Int,
            override val paymentDay: Int? = null,
            override val validFrom: LocalDate? = null,
        ) : Recurring(null, paymentFrequencyMultiplier, paymentDay, validFrom)

        data class Monthly(
            override val paymentAmount: String?,
            override val paymentFrequencyMultiplier: Int,
            override val paymentDay: Int? = null,
            override val validFrom: LocalDate? = null,
        ) : Recurring(null, paymentFrequencyMultiplier, paymentDay, validFrom)
    }

    data class Planned(override val paymentAmount: String) : PaymentDetails()
}
