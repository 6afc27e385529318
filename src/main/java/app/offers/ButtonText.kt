/*
 * The fixed set of labels an offer's button can show.
 */
package app.offers

enum class ButtonText { REVEAL_OFFER, NOW_ACTIVE, MORE_TOMORROW, ALL_GONE, NOT_ENOUGH_POINTS, UNAVAILABLE, PICK_ONE, REVEAL_OFFERS }
