/*
 * Pairs the full terms text with its highlighted part and click action.
 */
package app.howtoplay

internal data class TermsAndConditions(
    val completeString: String,
    val highlightedPortion: String,
    val onClick: () -> Unit,
)
