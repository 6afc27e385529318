package ta0

/**
 * A date and time of day without a zone (agreement metadata, cost-of-charge days), under its shrunk
 * name; serializable as ISO text.
 */
typealias t_2 = kotlinx.datetime.LocalDateTime
