package kraken.dashboard.config

import app.energy3.InternalLink as LinkResult

/**
 * Function form of [DashboardLink.buildPublicLink] for links without placeholders, so it can be
 * passed as a reference.
 */
@JvmName("buildPublicLinkOf")
fun buildPublicLink(link: DashboardLink): LinkResult = link.buildPublicLink()
