package kraken.dashboard.config

/** The market's meter configuration. */
typealias MeterConfiguration = KrakenMeterConfiguration
