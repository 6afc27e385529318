/*
 * Identifies an offer by slug, name and optional partner name, either wrapping a StandaloneOffer
 * or given directly as Shoptopus.
 */
package cylemex

sealed interface OfferIdentity {
    val slug: String

    val partnerName: String?

    data class Standalone(
        val value: Offer.StandaloneOffer,
    ) : OfferIdentity {
        // Derived from value at construction; equality compares only value.
        override val slug: String = value.offerSlug
        val name: String = value.offerName
        override val partnerName: String? = value.partnerName
    }

    data class Shoptopus(
        override val slug: String,
        val name: String,
        override val partnerName: String?,
    ) : OfferIdentity
}
