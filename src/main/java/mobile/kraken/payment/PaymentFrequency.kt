/*
 * Payment frequency categories, including an UNKNOWN member.
 */
package mobile.kraken.payment

enum class PaymentFrequency {
    MONTHLY, WEEKLY, PLANNED, UNKNOWN
}
