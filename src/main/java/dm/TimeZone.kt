package dm

/** The time zone in which usage periods are laid out. */
typealias TimeZone = kotlinx.datetime.TimeZone
