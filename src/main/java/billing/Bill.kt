package billing

/**
 * All three dates may be null, so callers must handle a bill without a period or issue date.
 */
data class Bill(
    val id: String,
    val billType: BillType,
    val fromDate: dm.t?,
    val toDate: dm.t?,
    val issuedDate: dm.t?
)
