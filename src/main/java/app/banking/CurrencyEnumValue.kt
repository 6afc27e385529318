package app.banking

/**
 * The schema's ConsumptionUnit enum value, kept as its raw value so that any unit the server sends
 * is carried through unchanged.
 */
data class CurrencyEnumValue(
    val rawValue: String,
) {
    companion object {
        fun safeValueOf(rawValue: String): CurrencyEnumValue = CurrencyEnumValue(rawValue)
    }
}
