package storage

/** The key-value store kept in Android shared preferences. */
typealias SharedPreferencesSettings = com.russhwolf.settings.SharedPreferencesSettings
