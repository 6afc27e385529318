/*
 * Builds styled per-unit price text for Compose. UnitRate.formatted turns the cost and the short
 * unit name into strings, then formattedPer fills the text_per resource with both. formattedPer
 * styles the whole result with otherStyle and overlays thisStyle on the first place the receiver
 * text appears.
 */
package agreement

import android.icu.text.MeasureFormat
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import app.format.displayString
import app.money.DecimalPolicy
import coral.theme.CoralTheme
import money.format.formatted

@Composable
fun UnitRate.formatted(moneyFormatOption: DecimalPolicy): AnnotatedString {
    // This local cost shadows the property, so from here on cost is the formatted String, not the
    // money value.
    val cost = cost.formatted(moneyFormatOption)
    val unit = this.unit.displayString(MeasureFormat.FormatWidth.SHORT)
    val theme = CoralTheme.typography

    return cost.formattedPer(
        other = unit,
        thisStyle = theme.primaryStyle,
        otherStyle = theme.secondaryStyle,
    )
}

@Composable
fun String.formattedPer(
    other: String,
    thisStyle: TextStyle,
    otherStyle: TextStyle,
): AnnotatedString {
    // The receiver is matched against the resource output verbatim, so if the format changes it,
    // no thisStyle range is added.
    val formatted = stringResource(R.string.text_per, this, other)

    // The whole text uses otherStyle; the part matching this string is overlaid with thisStyle
    val styles = listOfNotNull(
        AnnotatedString.Range(otherStyle.toSpanStyle(), 0, formatted.length),
        formatted.findSubstringRange(this)?.let { range ->
            AnnotatedString.Range(thisStyle.toSpanStyle(), range.start, range.endExclusive)
        },
    )

    return AnnotatedString(
        text = formatted,
        spanStyles = styles,
    )
}

/**
 * Finds the first occurrence as an end-exclusive range; for example, a 5-character match at index
 * 3 gives 3 until 8. It returns null when absent, which listOfNotNull drops. An empty receiver
 * matches at 0 and gives an empty range.
 */
private fun String.findSubstringRange(other: String): OpenEndRange<Int>? {
    val index = indexOf(other)
    if (index == -1) return null
    return index until (index + other.length)
}
