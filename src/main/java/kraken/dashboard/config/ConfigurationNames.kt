package kraken.dashboard.config

/** The devices part of an app configuration. */
typealias DevicesConfiguration = KrakenDevicesConfiguration

/** The meter reading part of an app configuration. */
typealias MeterReadingConfiguration = KrakenMeterReadingConfiguration

/** The links part of an app configuration. */
typealias UrlConfiguration = KrakenUrlConfiguration
