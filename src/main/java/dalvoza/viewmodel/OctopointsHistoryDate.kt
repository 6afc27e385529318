package dalvoza.viewmodel

import dm.t

/**
 * Header row that comes before the activities sharing this date key.
 */
data class OctopointsHistoryDate(
    val date: t,
) : HistoryRow()
