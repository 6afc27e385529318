package app.configuration

/**
 * The app configuration source; invoking it gives the current AppConfiguration.
 */
typealias Configuration = navigation3.ScreenProvider
