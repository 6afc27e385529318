package appconfig

import navigation3.ScreenProvider

/**
 * Supplies the app configuration when invoked, as provider().
 */
typealias AppConfigurationProvider = ScreenProvider
