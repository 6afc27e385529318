package app.config

/**
 * The app configuration as the repositories read it: invoked as configuration() on every call, so
 * a change of market takes effect on the next call. The DI module hands in the ScreenProvider.
 */
typealias ConfigurationService = navigation3.ScreenProvider
