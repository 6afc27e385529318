package configuration

/** The app's service configuration, as named by the network module. */
typealias Config = app.config.Config
