/*
 * Pairs a PaymentFrequency with an integer multiplier and compares by value.
 */
package mobile.kraken.payment

data class PaymentFrequencyDetails(
    val frequency: PaymentFrequency,
    val frequencyMultiplier: Int,
)
