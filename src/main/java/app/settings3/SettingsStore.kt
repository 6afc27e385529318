/*
 * Defines storage for a blocked flag and a date string, each with its own getter and setter.
 */
package app.settings3

interface SettingsStore {
    fun isBlocked(): Boolean

    fun setBlocked(isBlocked: Boolean)

    fun setDate(date: String)

    fun getDate(): String
}
