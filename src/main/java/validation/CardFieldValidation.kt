package validation

import payment.card.CardField

/**
 * Whether a card field holds a usable value: a card number of 12 to 19 digits that passes the
 * Luhn check, an expiry of the form MM/YY with a month from 01 to 12, or a security code of 3 or 4
 * digits. Spaces in the card number are ignored.
 */
internal fun CardField.isValid(): Boolean = when (this) {
    is CardField.CardNumber -> number.filterNot { it == ' ' }.let { digits ->
        digits.length in 12..19 && digits.all(Char::isDigit) && digits.passesLuhnCheck()
    }

    is CardField.ExpiryDate -> monthYear.replace("/", "").let { digits ->
        digits.length == 4 && digits.all(Char::isDigit) && digits.take(2).toInt() in 1..12
    }

    is CardField.SecurityCode -> securityNumber.length in 3..4 && securityNumber.all(Char::isDigit)
}

/** The Luhn (mod 10) checksum that every card number carries in its last digit. */
private fun String.passesLuhnCheck(): Boolean =
    reversed().mapIndexed { index, char ->
        val digit = char.digitToInt()
        if (index % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
    }.sum() % 10 == 0
