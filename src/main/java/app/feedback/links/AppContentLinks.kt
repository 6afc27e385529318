package app.feedback.links

import config.AppConfiguration
import kraken.dashboard.config.DashboardLink
import kraken.dashboard.config.UrlConfiguration

/** The configured public links of the app content, as the link providers in this package name them. */
internal val AppConfiguration.links: UrlConfiguration get() = url

/** The feedback form's link; null when the market has none. */
internal val UrlConfiguration.feedbackLink: DashboardLink? get() = feedback

/** The about-us page's link. */
internal val UrlConfiguration.aboutUsLink: DashboardLink get() = aboutUs
