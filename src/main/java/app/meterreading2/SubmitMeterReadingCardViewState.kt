/*
 * Pairs a card type with a NavigationState that may be null.
 */
package app.meterreading2

data class SubmitMeterReadingCardViewState(
    val cardType: SubmitMeterReadingCardType,
    val navigationState: NavigationState?,
)
