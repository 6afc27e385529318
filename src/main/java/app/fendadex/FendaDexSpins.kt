package app.fendadex

import model.WheelOfFortuneUrls

/** Spins left on the wheel of fortune per fuel; null where the account has no count for it. */
data class RemainingSpins(
    val gas: Int?,
    val electricity: Int?,
)

/** The links to play the wheel of fortune, per fuel. */
typealias FendaDexLinks = WheelOfFortuneUrls

/**
 * Sent on the card's event flow after a spin, so the spin count and the links are fetched again.
 */
data object FendaDexSpinEvent
