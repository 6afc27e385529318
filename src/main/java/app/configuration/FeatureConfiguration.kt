package app.configuration

/** The app configuration as the meter selection reads it: the same provider the screens use. */
typealias FeatureConfiguration = navigation3.ScreenProvider
