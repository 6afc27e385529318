/*
 * Maps the discount application query response into a flat list of DiscountApplication values.
 * Each edge's request status becomes Approved, Pending, Withdrawn or Rejected, and a rejection
 * also carries a reason translated from the broader-group rejection enum.
 */
package app.quabeno

import account.tariffcodes.GetQuabeNoDiscountApplicationsQuery
import app.energy.control.BroaderGroupRejectionReasonEnum
import app.energy.control.RequestStatus
import app.quabeno.model.DiscountApplication

fun GetQuabeNoDiscountApplicationsQuery.Data.toDiscountApplications():
    List<DiscountApplication> {
    // A null anywhere from account down to edges yields an empty list through orEmpty. A null node
    // on an edge throws IllegalStateException from checkNotNull, which fails the whole mapping.
    return this.account?.quabeNoDiscount?.applications?.edges?.mapNotNull { edge ->
        val node = checkNotNull(edge.node)
        val status = when (node.status) {
            RequestStatus.APPROVED -> DiscountApplication.Status.Approved
            RequestStatus.REJECTED -> {
                // Any reason outside the five listed, null included, becomes UNKNOWN. For example,
                // NOT_IN_SCOTLAND keeps its name, while NO_LONGER_ON_SUPPLY becomes
                // NO_LONGER_CUSTOMER.
                val rejectionReason = when (node.rejectionReason) {
                    BroaderGroupRejectionReasonEnum.DUPLICATE -> DiscountApplication.Status.Rejected.Reason.DUPLICATE
                    BroaderGroupRejectionReasonEnum.HAS_CORE_GROUP_DISCOUNT -> DiscountApplication.Status.Rejected.Reason.DISCOUNT_ALREADY_APPLIED
                    BroaderGroupRejectionReasonEnum.INSUFFICIENT_EVIDENCE_PROVIDED -> DiscountApplication.Status.Rejected.Reason.INSUFFICIENT_EVIDENCE
                    BroaderGroupRejectionReasonEnum.NO_LONGER_ON_SUPPLY -> DiscountApplication.Status.Rejected.Reason.NO_LONGER_CUSTOMER
                    BroaderGroupRejectionReasonEnum.NOT_IN_SCOTLAND -> DiscountApplication.Status.Rejected.Reason.NOT_IN_SCOTLAND
                    else -> DiscountApplication.Status.Rejected.Reason.UNKNOWN
                }
                DiscountApplication.Status.Rejected(rejectionReason)
            }

            RequestStatus.AWAITING_AUDIT,
            RequestStatus.APPROVED_CUSTOMER_SERVICE_GESTURE,
            RequestStatus.PENDING,
            RequestStatus.AWAITING_CUSTOMER_EVIDENCE,
            -> DiscountApplication.Status.Pending

            RequestStatus.WITHDRAWN -> DiscountApplication.Status.Withdrawn
            else -> null // applications with an unmapped status are skipped
        }
        // A null taxYear becomes an empty string, so every returned item has a non-null year.
        status?.let {
            DiscountApplication(
                status = it,
                taxYear = node.taxYear.orEmpty(),
            )
        }
    }.orEmpty()
}
