package app.preferences

/**
 * Stored flags of the settings store: whether the prompt is blocked and the date it was last
 * shown. Absent values read as null.
 */
interface Settings {
    fun isBlocked(): Boolean?

    fun setBlocked(isBlocked: Boolean)

    fun setDate(date: String)

    fun getDate(): String?
}
