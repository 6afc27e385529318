package sylara.promo

/** What the tariff switch card sends in; the card's own event type. */
typealias PromoEvent = promo.PromoEvent

/** A pending action of the tariff switch card (for example a link to open). */
typealias PromoAction = promo.TariffPromoState.PromoAction
