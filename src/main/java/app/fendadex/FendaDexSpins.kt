package app.fendadex

import model.WheelOfFortuneUrls

/** Spins left on the wheel of fortune per fuel; null where the account has no count for it. */
data class RemainingSpins(
    val gas: Int?,
    val electricity: Int?,
)

/** The links to play the wheel of fortune, per fuel. */
typealias FendaDexLinks = WheelOfFortuneUrls
