package app.money

/**
 * A formatted money string together with the range of that string to highlight.
 *
 * @param string the full formatted amount string, i.e. "£1,823.42"
 * @param highlightRange the range of [string] to highlight
 */
data class HighlightedString(
    val string: String,
    val highlightRange: IntRange,
)
