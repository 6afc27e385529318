package ta0

/**
 * A moment of the network model (usage intervals, installation, news and planned-charge times),
 * under its shrunk name.
 */
typealias n_2 = kotlinx.datetime.Instant
