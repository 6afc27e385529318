package app.datetime

/**
 * A wall-clock date and time in the user's zone, as consumption points start and end
 * (an Instant turned local with toLocalDateTime).
 */
typealias CalendarDate = kotlinx.datetime.LocalDateTime
