package kraken.dashboard.config

/** The market's payments configuration. */
typealias PaymentsConfiguration = KrakenPaymentsConfiguration
