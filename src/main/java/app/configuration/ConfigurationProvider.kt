package app.configuration

/** Supplies the app's configuration for the selected market; the same provider the screens use. */
typealias ConfigurationProvider = navigation3.ScreenProvider
