package app.period

/**
 * A span of time from [start] to [end], in whatever type the caller measures time by (a date or
 * an instant).
 */
data class Period<T>(val start: T, val end: T)
