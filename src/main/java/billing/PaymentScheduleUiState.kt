package billing

import app.money.MoneyFormatter
import mobile.kraken.payment.PaymentFrequency
import mobile.kraken.payment.PaymentSchedule

/**
 * The payment details the billing summary shows for a schedule: its formatted amount, frequency
 * multiplier, payment day and start date. A schedule of unknown frequency shows no details.
 */
internal fun PaymentSchedule.toUiState(moneyFormatter: MoneyFormatter): PaymentDetails? {
    val amount = moneyFormatter.format(paymentAmount)
    return when (paymentFrequency) {
        PaymentFrequency.MONTHLY -> PaymentDetails.Recurring.Monthly(
            paymentAmount = amount,
            paymentFrequencyMultiplier = paymentFrequencyMultiplier,
            paymentDay = paymentDay,
            validFrom = validFrom,
        )
        PaymentFrequency.WEEKLY -> PaymentDetails.Recurring.Weekly(
            paymentAmount = amount,
            paymentFrequencyMultiplier = paymentFrequencyMultiplier,
            paymentDay = paymentDay,
            validFrom = validFrom,
        )
        PaymentFrequency.PLANNED -> PaymentDetails.Planned(paymentAmount = amount)
        PaymentFrequency.UNKNOWN -> null
    }
}
