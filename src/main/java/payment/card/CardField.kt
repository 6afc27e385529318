/*
 * Sealed set of card inputs, each holding one entered value as a String.
 */
package payment.card

internal sealed class CardField {
    class CardNumber(
        val number: String,
    ) : CardField()

    class ExpiryDate(
        val monthYear: String,
    ) : CardField()

    class SecurityCode(
        val securityNumber: String,
    ) : CardField()
}
