package qa0

/**
 * The moment of a live usage reading, under its shrunk name.
 */
typealias n_2 = kotlin.time.Instant
