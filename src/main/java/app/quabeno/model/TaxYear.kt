package app.quabeno.model

import kotlinx.datetime.LocalDate

/**
 * A tax year written like "2024/25", running from 6 April of the first year
 * to 5 April of the following year.
 */
data class TaxYear(val value: String) {
    /**
     * Uses the year before the slash: "2024/25" gives 2024. This initializer runs before init, so
     * a non-numeric prefix fails in toInt before require is reached.
     */
    val start = LocalDate(value.split('/').first().toInt(), 4, 6)
    val end = LocalDate(start.year + 1, 4, 5)

    init {
        require(TAX_YEAR_PATTERN.containsMatchIn(value)) {
            "$value is not a valid tax year."
        }
    }

    companion object {
        // E.g. 2022/23
        private val TAX_YEAR_PATTERN = "[0-9][0-9][0-9][0-9]/[0-9][0-9]".toRegex()
    }
}
