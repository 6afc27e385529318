/*
 * State for a single offer keyed by its slug, adding optional logo, price and partner, claim
 * status, and an expiry paired with a time zone.
 */
package app.offers

import app.date.CalendarDate
import app.date.TimeZone

data class StandaloneOfferViewState(
    val offerSlug: String,
    val logoUrl: String?,
    val priceTag: String?,
    val expiry: ClaimExpiry,
    val expiryTimeZone: TimeZone,
    val partnerName: String?,
    val isClaimed: Boolean,
    override val title: String,
    override val heroUrl: String,
    override val buttonText: ButtonText,
    override val buttonVariant: ButtonVariant,
    override val isClickable: Boolean,
) : BaseOfferViewState(title, heroUrl, buttonText, buttonVariant, isClickable) {

    /**
     * Tells the two expiry kinds apart while both expose a date, so callers can read it without
     * matching on the kind.
     */
    sealed class ClaimExpiry {
        abstract val date: CalendarDate

        data class RewardExpiryDate(override val date: CalendarDate) : ClaimExpiry()
        data class ClaimByDate(override val date: CalendarDate) : ClaimExpiry()
    }
}
