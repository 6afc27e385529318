/*
 * The frequencies a payment can have, with UNKNOWN as a catch-all value.
 */
package energy.octopus.network.model

enum class PaymentFrequency {
    MONTHLY,
    WEEKLY,
    VARIABLE,
    UNKNOWN
}
