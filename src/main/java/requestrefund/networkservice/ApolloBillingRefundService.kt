package requestrefund.networkservice

import apollo.errors.await
import app.account.models.RequestRefundMutation
import app.banking.RepaymentRequestStatus
import app.banking.RequestRepaymentInput
import app.money2.Money
import app.refund3.RefundRequestResponse
import app.refund3.RefundRequestStatus
import com.apollographql.apollo.api.Optional
import java.util.UUID
import ledger.model.LedgerNumber
import network.ApiClient

/**
 * [RefundBillingService] on the RequestRefund mutation. Each request carries a new idempotency
 * key, so a retried call is a new request.
 */
class ApolloBillingRefundService(private val client: ApiClient) : RefundBillingService {

    override suspend fun submitRefundRequest(
        account: String,
        ledgerNumber: LedgerNumber,
        amount: Money,
    ): RefundRequestResponse {
        val request = client.mutation(
            RequestRefundMutation(
                RequestRepaymentInput(
                    accountNumber = account,
                    ledgerNumber = Optional.present(ledgerNumber.value),
                    amountInMinorUnit = amount.subunitAmount.toInt(),
                    idempotencyKey = UUID.randomUUID().toString(),
                ),
            ),
        ).await().submitRepaymentRequest?.repaymentRequest
        // The mutation does not echo the amount, so the requested amount is the one sent.
        return RefundRequestResponse(
            requestedAmountToReturn = amount,
            status = request?.status.toRefundRequestStatus(),
            requestId = request?.requestId.orEmpty(),
        )
    }
}

/** The schema's status by name; a missing or unknown status is UNKNOWN. */
private fun RepaymentRequestStatus?.toRefundRequestStatus(): RefundRequestStatus =
    RefundRequestStatus.entries.firstOrNull { it.name == this?.rawValue } ?: RefundRequestStatus.UNKNOWN
