package storage

/** The app's key-value store, which can be observed for changes. */
typealias Settings = com.russhwolf.settings.ObservableSettings
