package model

import app.energy3.AuthenticatedInternalLink

/**
 * The signed-in links to the wheel of fortune for each fuel; null where the account has none.
 */
data class WheelOfFortuneUrls(
    val gas: AuthenticatedInternalLink?,
    val electricity: AuthenticatedInternalLink?,
) {
    val electricityLink: AuthenticatedInternalLink? get() = electricity

    val gasLink: AuthenticatedInternalLink? get() = gas
}
