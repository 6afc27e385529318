package promo

/**
 * What the tariff promotion card sends to its view model.
 */
sealed interface PromoEvent {
    /** The card was tapped; [url] is the page it promotes. */
    data class OpenUrl(val url: String) : PromoEvent

    /** The pending navigation was handled or the card dismissed. */
    data object Dismissed : PromoEvent

    /** Load the suggested tariff and the card again. */
    data object Refresh : PromoEvent
}
