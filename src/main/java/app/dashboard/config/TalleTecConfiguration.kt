package app.dashboard.config

import kraken.dashboard.config.KrakenTalleTecConfiguration

/** The direct debit ("TalleTec") section of an app configuration, as the config builders make it. */
typealias TalleTecConfiguration = KrakenTalleTecConfiguration
