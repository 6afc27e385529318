package app.config

/**
 * The app configuration source; invoking it gives the current AppConfiguration.
 */
typealias Configuration = navigation3.ScreenProvider
