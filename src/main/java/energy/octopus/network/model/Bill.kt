/*
 * Describes one bill by id and type, with optional period and issue dates from kotlinx-datetime.
 */
package energy.octopus.network.model

import kotlinx.datetime.LocalDate

data class Bill(val id: String, val billType: BillType, val fromDate: LocalDate?, val toDate: LocalDate?, val issuedDate: LocalDate?)
