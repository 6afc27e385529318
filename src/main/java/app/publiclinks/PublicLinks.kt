package app.publiclinks

import app.energy3.InternalLink
import kraken.dashboard.config.DashboardLink
import kraken.dashboard.config.PlaceholderToken
import kraken.dashboard.config.buildPublicLink as buildPublicLinkFrom

/** Function form of [DashboardLink.buildPublicLink]: builds [link] with its placeholders replaced. */
fun buildPublicLink(
    link: DashboardLink,
    vararg replacements: Pair<PlaceholderToken, String>,
): InternalLink = link.buildPublicLinkFrom(*replacements)
