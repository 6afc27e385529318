package beldelia.ui

/** A pending action of the tariff switch card. */
typealias PromoAction = promo.TariffPromoState.PromoAction
