/*
 * Holds one bill's id, type, and nullable period and issue dates.
 */
package billing

data class Bill(
    val id: String,
    val billType: BillType,
    val fromDate: kotlinx.datetime.LocalDate?,
    val toDate: kotlinx.datetime.LocalDate?,
    val issuedDate: kotlinx.datetime.LocalDate?
)
