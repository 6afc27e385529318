package promo

import app.energy3.InternalLink

/**
 * The tariff promotion card's pending actions.
 */
object TariffPromoState {
    /** An action the card carries out once, then reports as dismissed. */
    sealed interface PromoAction {
        /** Open [link]. */
        data class OpenLink(val link: InternalLink) : PromoAction
    }
}
