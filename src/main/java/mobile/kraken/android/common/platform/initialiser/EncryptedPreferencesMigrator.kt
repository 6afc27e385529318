/*
 * Moves key-value entries from a private plain SharedPreferences file into an encrypted store
 * obtained through a Hilt entry point, at app startup via androidx.startup. A boolean flag in the
 * plain file gates the move, and once the copy is done the plain file is emptied and the flag set
 * false.
 */
package mobile.kraken.android.common.platform.initialiser

import android.annotation.SuppressLint
import android.content.Context
import androidx.startup.Initializer
import dagger.hilt.android.EntryPointAccessors

@Suppress("unused")
class EncryptedPreferencesMigrator : Initializer<Unit> {

    override fun dependencies() = emptyList<Class<out Initializer<*>>>()

    // Copies every entry of the plain store into the encrypted one, then clears the plain store.
    @SuppressLint("ApplySharedPref")
    override fun create(context: Context) {
        val currentPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

        // Defaults to true, so a plain file that never stored the flag is treated as needing
        // migration.
        val requiresMigration = currentPreferences.getBoolean(REQUIRES_MIGRATION_KEY, true)
        if (!requiresMigration) {
            return
        }

        val entryPoint = EntryPointAccessors.fromApplication(context, InitialiserEntryPoint::class.java)
        val migratedPreferences = entryPoint.encryptedPreferences()

        val migratedPreferencesEditor = migratedPreferences.edit()
        currentPreferences.all.forEach {
            val key = it.key
            val value = it.value

            // Only String, Boolean, Int, Long and Float values are copied; any other value type
            // falls through the when without a write.
            when (value) {
                is String -> migratedPreferencesEditor.putString(key, value)
                is Boolean -> migratedPreferencesEditor.putBoolean(key, value)
                is Int -> migratedPreferencesEditor.putInt(key, value)
                is Long -> migratedPreferencesEditor.putLong(key, value)
                is Float -> migratedPreferencesEditor.putFloat(key, value)
            }
        }
        migratedPreferencesEditor.apply()

        val currentPreferencesEditor = currentPreferences.edit()
        currentPreferences.all.forEach { currentPreferencesEditor.remove(it.key) }
        // Written after the removals in the same editor, so the flag remains false and later
        // starts return early.
        currentPreferencesEditor.putBoolean(REQUIRES_MIGRATION_KEY, false)
        currentPreferencesEditor.apply()
    }

    companion object {
        private const val PREFERENCES_NAME = "octopus-energy-key-value-store"
        private const val REQUIRES_MIGRATION_KEY = "requires_migration"
    }
}
