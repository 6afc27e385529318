package app.money

import app.money2.Money

/**
 * Converts subunits to whole units, e.g. 182342 with subdivision 100 gives 1823.42; converting to
 * Double before dividing keeps the fraction.
 */
internal fun Money.doubleAmount(): Double {
    return subunitAmount.toDouble() / currency.subdivision
}

/**
 * Calculates the range in this string that should be highlighted: the range of the first occurrence
 * of [substringToHighlight], or, if it is not found, the whole string.
 */
fun String.highlightSubstring(substringToHighlight: String): IntRange {
    val indexHead = indexOf(substringToHighlight)
    val intSplit = if (indexHead == -1) {
        // substring not found, the whole string is highlighted
        null
    } else {
        indexHead.until(indexHead + substringToHighlight.length)
    }
    return intSplit ?: indices
}
