package config

/** Provides the app configuration of the selected market; callers invoke it as configuration(). */
typealias ConfigurationProvider = navigation3.ScreenProvider
