/*
 * Shows a typed number as currency text while keeping only what the user actually typed. filter
 * parses the raw input with numberFormatter and formats it with currencyFormatter; with decimals
 * allowed, formatAmount then removes the padding digits the currency format added. Cursor
 * positions come from DecimalOffsetMapping using the currency formatter's symbols.
 */
package app.format

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * Applies number formatting to an input and manages the position of the cursor
 * but retaining the cursor position
 */
internal class NumberInputTransformation(
    private val allowDecimals: Boolean,
    private val currencyFormatter: NumberFormat,
    private val numberFormatter: NumberFormat
) : VisualTransformation {

    /**
     * currencyFormatter must be a DecimalFormat, or construction fails with a ClassCastException.
     */
    private val symbols = (currencyFormatter as DecimalFormat).decimalFormatSymbols

    private fun Char.isNonAlphanumeric() = !Character.isLetterOrDigit(this)

    /**
     * Aligns the formatted label against the typed text from the label's first digit to its last
     * one, marking label digits that have no typed digit and separators beyond the typed text.
     * Example: typed "12." formatted as "$12.00": "1", "2" and "." match, and both trailing zeros
     * have no typed character, so the result is "$12.".
     */
    private fun formatAmount(amountEntered: Double, backingValue: String): String {
        val nameLabel = currencyFormatter.format(amountEntered)
        val firstNonZeroIndex = nameLabel.indexOfFirst { it.isDigit() }
        val lastNonZeroIndex = nameLabel.indexOfLast { it.isDigit() }

        val labelDigitIndices = mutableSetOf<Int>()
        var backingIndex = 0
        for (labelIndex in firstNonZeroIndex..lastNonZeroIndex) {
            val labelChar = nameLabel[labelIndex]
            var backingChar = backingValue.getOrNull(backingIndex)
            val bothAreNonAlphanumeric = labelChar.isNonAlphanumeric() && backingChar?.isNonAlphanumeric() == true
            if (labelChar.isDigit() && (backingChar == null || !backingChar.isDigit())) {
                labelDigitIndices.add(labelIndex)
            } else if (labelChar.isNonAlphanumeric() && backingChar == null) {
                labelDigitIndices.add(labelIndex)
            }
            if (backingChar != null && labelChar == backingChar || bothAreNonAlphanumeric) {
                backingIndex++
            }
        }
        var label = nameLabel
        // Substituting a marker keeps the string length, so the remaining stored indices stay
        // valid until the single removal below.
        labelDigitIndices.forEach {
            label = label.substring(0, it) + "|" + label.substring(it+1)
        }
        return label.replace("|", "", false)
    }

    override fun filter(text: AnnotatedString): TransformedText {
        val enteredDigits = text.text
        val label = when {
            enteredDigits.isEmpty() -> null
            !allowDecimals -> {
                // The input must start with a parsable number; toInt drops any fraction, so "12.9"
                // shows as 12.
                val enteredAmountRounded = numberFormatter.parse(enteredDigits)!!.toInt()
                currencyFormatter.format(enteredAmountRounded)
            }
            else -> {
                val enteredAmountDigits = numberFormatter.parse(enteredDigits)!!.toDouble()
                formatAmount(enteredAmountDigits, enteredDigits)
            }
        }
        val newText = label ?: ""
        val transformedText = AnnotatedString(newText)
        // The mapping receives both the shown text and the raw text, because each direction
        // measures in a different one.
        val offsetMappingLocal = DecimalOffsetMapping(newText, text.text, symbols)
        return TransformedText(transformedText, offsetMappingLocal)
    }
}
