package kraken.dashboard.config

/** The market's dashboard configuration. */
typealias DashboardConfiguration = KrakenDashboardConfiguration
