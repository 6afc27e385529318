package storage

/** The app's key-value store. */
typealias Settings = com.russhwolf.settings.Settings
