/*
 * A payment's direction, either incoming or outgoing, with no unknown fallback.
 */
package energy.octopus.network.model

enum class PaymentDirection {
    INCOMING, OUTGOING
}
