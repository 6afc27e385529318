package app.quabeno.model

/**
 * One warm home discount application: its status and the tax year (e.g. "2024/25") it is for.
 */
data class DiscountApplication(
    val status: Status,
    val taxYear: String,
) {
    sealed interface Status {
        data object Approved : Status
        data object Pending : Status
        data object Withdrawn : Status

        data class Rejected(val reason: Reason) : Status {
            enum class Reason {
                DUPLICATE,
                DISCOUNT_ALREADY_APPLIED,
                INSUFFICIENT_EVIDENCE,
                NO_LONGER_CUSTOMER,
                NOT_IN_SCOTLAND,
                UNKNOWN,
            }
        }
    }
}
