package app.cardbrand

/**
 * The network of a payment card (see cards.CardBrand).
 */
typealias CardBrand = cards.CardBrand
