package datetime

/**
 * Parses an ISO time of day such as "07:30" or "07:30:00".
 */
fun String.toTimeOfDay(): TimeOfDay = TimeOfDay.parse(this)
