package kraken.dashboard.config

/** The market's usage configuration. */
typealias UsageConfiguration = KrakenUsageConfiguration
