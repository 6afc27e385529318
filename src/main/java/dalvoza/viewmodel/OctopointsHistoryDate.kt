/*
 * Date header row that opens each local-day group of the history.
 */
package dalvoza.viewmodel

import kotlinx.datetime.LocalDate

data class OctopointsHistoryDate(
    val date: LocalDate,
) : HistoryRow()
