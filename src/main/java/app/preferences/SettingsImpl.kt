package app.preferences

import storage.Settings as KeyValueSettings

/**
 * [Settings] kept in the app's key-value store (the one AppModule builds over its shared preferences):
 * the review prompt's blocked flag and the date it was put off on. Absent entries read as null.
 */
class SettingsImpl(private val settings: KeyValueSettings) : Settings {
    override fun isBlocked(): Boolean? = settings.getBooleanOrNull(BLOCKED_KEY)

    override fun setBlocked(isBlocked: Boolean) = settings.putBoolean(BLOCKED_KEY, isBlocked)

    override fun setDate(date: String) = settings.putString(DATE_KEY, date)

    override fun getDate(): String? = settings.getStringOrNull(DATE_KEY)

    private companion object {
        const val BLOCKED_KEY = "appReviewBlocked"
        const val DATE_KEY = "appReviewDate"
    }
}
