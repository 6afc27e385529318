/*
 * Holds a tax year together with an application status; only the Rejected status carries a reason.
 */
package energy.octopus.network.model

data class QuabeNoDiscountApplication(
    val status: Status,
    val taxYear: String,
) {
    /**
     * Status is sealed, so a when over it can list all four cases without an else branch.
     */
    sealed class Status {
        object Approved: Status()
        object Pending: Status()
        object Withdrawn: Status()

        data class Rejected(val reason: Reason): Status() {
            enum class Reason {
                DISCOUNT_ALREADY_APPLIED,

                INSUFFICIENT_EVIDENCE,

                NO_LONGER_CUSTOMER,

                DUPLICATE,

                NOT_IN_SCOTLAND,

                UNKNOWN,
            }
        }
    }
}
