/*
 * Formats nothing itself: it maps cursor positions for a formatted number field, ignoring the
 * given offset and putting the cursor just after the last digit or separator, measured in the raw
 * text one way and in the formatted text the other way.
 */
package app.format

import androidx.compose.ui.text.input.OffsetMapping
import java.text.DecimalFormatSymbols

internal class DecimalOffsetMapping(
    private val transformedText: String,
    private val text: String,
    private val symbols: DecimalFormatSymbols
) : OffsetMapping {

    override fun originalToTransformed(offset: Int): Int {
        val firstNonZero = text.indexOfLast { it.isDigit() }.takeIf { it != -1 }
            ?: -1
        val decimal = text.indexOfLast {
            it == symbols.decimalSeparator || it == symbols.groupingSeparator
        }.takeIf { it != -1 } ?: -1
        // Example: "12.5" gives max(3, 2) + 1 = 4; with no digit or separator both indices are -1
        // and the result is 0.
        val index = maxOf(firstNonZero, decimal) + 1
        return index
    }

    override fun transformedToOriginal(offset: Int): Int {
        val firstNonZero = transformedText.indexOfLast { it.isDigit() }.takeIf { it != -1 }
            ?: -1
        val decimal = transformedText.indexOfLast {
            it == symbols.decimalSeparator || it == symbols.groupingSeparator
        }.takeIf { it != -1 } ?: 0
        val index = maxOf(firstNonZero, decimal) + 1
        // An index past the original text (a currency symbol before the digits) is its end.
        return index.coerceAtMost(text.length)
    }
}
