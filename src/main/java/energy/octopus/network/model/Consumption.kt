/*
 * One consumption reading with optional start and end dates, and its quantity kept as text with a
 * unit.
 */
package energy.octopus.network.model

import kotlinx.datetime.LocalDate

data class Consumption(
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val quantity: String,
    val unit: String,
)
