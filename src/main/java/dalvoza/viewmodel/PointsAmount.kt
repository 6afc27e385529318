package dalvoza.viewmodel

/**
 * The rows of the Octopoints history: date headers, each followed by that day's activities.
 */
data class PointsAmount(
    val items: List<HistoryRow>,
)

/** A date header row of the history. */
typealias HistoryDateHeader = OctopointsHistoryDate

/** A points activity row of the history. */
typealias PointsHistoryItem = OctopointsHistoryActivity
