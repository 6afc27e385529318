/*
 * Models a stored payment card with its holder, full and masked numbers, start date and card
 * network.
 */
package energy.octopus.network.model

import kotlinx.datetime.LocalDate

data class CardDetails(
    val id: String,
    val accountHolder: String,
    val cardNumber: String,
    val maskedCardNumber: String?,
    val validFrom: LocalDate,
    val cardNetwork: CardNetwork,
) {
    enum class CardNetwork {
        VISA, MASTERCARD, AMEX, DISCOVER, JCB, UNKNOWN;

        companion object {
            /**
             * Matches the exact, case-sensitive enum name, so null or text such as "visa" yields
             * UNKNOWN.
             */
            fun fromValue(type: String?): CardNetwork =
                entries.firstOrNull { it.name == type } ?: UNKNOWN
        }
    }
}
