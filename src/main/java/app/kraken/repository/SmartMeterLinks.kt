package app.kraken.repository

import config.AppConfiguration
import kraken.dashboard.config.DashboardLink
import kraken.dashboard.config.KrakenUrlConfiguration

/**
 * The smart meter links of the configuration, read from its url section.
 */
internal val AppConfiguration.links: KrakenUrlConfiguration
    get() = url

/** Public link to register interest in a smart meter; needs no user token. */
internal val KrakenUrlConfiguration.publicLink: DashboardLink?
    get() = registerSmartMeterInterest

/** Account link to book a smart meter installation; its account number placeholder is filled in. */
internal val KrakenUrlConfiguration.accountLink: DashboardLink?
    get() = bookSmartMeterInstallation
