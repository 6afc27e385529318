/*
 * Implements SettingsStore on top of Settings and replaces missing stored values with defaults: an
 * absent blocked flag reads as false and an absent date reads as an empty string. Writes are
 * passed to Settings unchanged.
 */
package app.settings3

import app.preferences.Settings

internal class SettingsStoreAdapter(private val settings: Settings) : SettingsStore {
    override fun isBlocked(): Boolean = settings.isBlocked() ?: false

    override fun setBlocked(isBlocked: Boolean) = settings.setBlocked(isBlocked)

    override fun setDate(date: String) = settings.setDate(date)

    override fun getDate(): String = settings.getDate() ?: ""
}
