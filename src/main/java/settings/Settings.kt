package settings

/** The key-value store (multiplatform-settings) the app keeps its preferences in. */
typealias Settings = com.russhwolf.settings.Settings
