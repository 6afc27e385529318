package app.configuration

import navigation3.ScreenProvider

/** Supplies the app configuration when invoked, as configuration(). */
typealias AppConfigurationAccessor = ScreenProvider
