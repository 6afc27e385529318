package nordevio

import androidx.annotation.StringRes

/**
 * The string ids of the offer card's button labels and reveal action (resource names written from
 * these keys).
 */
internal object OfferStrings {
    @StringRes val revealOffer: Int = R.string.offer_button_reveal_offer
    @StringRes val nowActive: Int = R.string.offer_button_now_active
    @StringRes val moreTomorrow: Int = R.string.offer_button_more_tomorrow
    @StringRes val allGone: Int = R.string.offer_button_all_gone
    @StringRes val notEnoughPoints: Int = R.string.offer_button_not_enough_points
    @StringRes val unavailable: Int = R.string.offer_button_unavailable
    @StringRes val pickOne: Int = R.string.offer_button_pick_one
    @StringRes val revealOffers: Int = R.string.offer_button_reveal_offers
}
